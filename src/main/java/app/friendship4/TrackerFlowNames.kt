package app.friendship4

/** The tracker screen's navigation arguments and the way to sign-in, under the names it imports from here. */
typealias CreateFriendshipTrackerArgs = CreateFriendshipTrackerFragmentArgs

typealias ToAuthDirections = app.ui.ToAuthDirections

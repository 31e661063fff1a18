package app.friendship4

/** The tracker screen's navigation arguments and the way to sign-in, under the names it imports from here. */
typealias CreateFriendshipTrackerArgs = CreateFriendshipTrackerFragmentArgs

typealias ToAuthDirections = app.ui.ToAuthDirections

/** The screenshot step's parameters under the name the tracker screens give them. */
typealias FriendshipTrackerParams = ScreenshotRecogniserParams

/** A plan as the update screen builds it from a tracker's stored plan info: its days stand in the plan's id slot. */
fun FriendshipTrackerPlan(days: Int, cost: Int?, type: me.dravomex.network.model.FriendshipTrackerPlanType?): me.dravomex.network.model.FriendshipTrackerPlan =
    me.dravomex.network.model.FriendshipTrackerPlan(id = days, cost = cost, type = type!!)

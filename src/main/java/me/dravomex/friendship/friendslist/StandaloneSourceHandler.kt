package me.dravomex.friendship.friendslist

import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel

/**
 * Opens the create friendship tracker flow with the standalone source.
 */
object StandaloneSourceHandler : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        // The Standalone source carries no friend or tracker, so the flow starts blank.
        events.openCreateFriendshipTracker(CreateFriendshipTrackerViewModel.Source.Standalone)
    }
}

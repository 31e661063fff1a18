/*
 * Opens the create friendship tracker flow with an Upgrade source that carries the whole tracker
 * info, not just selected fields.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel
import me.dravomex.network.model.FriendshipTrackerInfo

class UpgradePlanClickedHandler(val info: FriendshipTrackerInfo) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.openCreateFriendshipTracker(CreateFriendshipTrackerViewModel.Source.Upgrade(info))
    }
}

/*
 * Opens the create friendship tracker flow with a Friend source built from the given FriendInfo's
 * userId and username. Only those two fields are passed; the rest of the FriendInfo is not used.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel
import me.dravomex.network.model.FriendInfo

class TrackFriendshipClickedHandler(val info: FriendInfo) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.openCreateFriendshipTracker(
            CreateFriendshipTrackerViewModel.Source.Friend(
                info.userId,
                info.username
            )
        )
    }
}

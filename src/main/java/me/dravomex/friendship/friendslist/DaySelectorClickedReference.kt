/*
 * Wraps the view model's onDaySelectorClicked as a two-argument function object, passing the
 * tracker info and nullable Int through unchanged.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

class DaySelectorClickedReference(val receiver: YourFriendsListViewModel)
    : (FriendshipTrackerInfo, Int?) -> Unit {
    override fun invoke(
        p1: FriendshipTrackerInfo,
        p2: Int?
    ) {
        receiver.onDaySelectorClicked(p1, p2)
    }
}

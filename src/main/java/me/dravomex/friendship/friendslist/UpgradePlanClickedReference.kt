/*
 * Wraps the view model's onUpgradePlanClicked as a one-argument function object, used as the
 * upgrade dialog's callback.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

class UpgradePlanClickedReference(val receiver: YourFriendsListViewModel)
    : (FriendshipTrackerInfo) -> Unit {
    override fun invoke(p1: FriendshipTrackerInfo) {
        receiver.onUpgradePlanClicked(p1)
    }
}

/*
 * Event action that shows the request-withdrawn message formatted with the tracker user's
 * username, taken from the request item captured at construction.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerRequestItem
import app.icons.StringIds

class WithdrawRequestItemToast(
    private val item: FriendshipTrackerRequestItem,
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(event: YourFriendsListViewModel.Events) {
        event.showFriendProfile(format(StringIds.trackerRequestWithdrawn, item.friendshipTracker?.user?.username ?: ""))
    }
}

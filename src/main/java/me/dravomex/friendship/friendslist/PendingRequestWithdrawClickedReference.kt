/*
 * Binds a YourFriendsListViewModel to a function reference for onFriendshipTrackerWithdrawClicked;
 * a withdraw tap on a request item becomes an OnFriendshipTrackerWithdrawClicked event dispatched
 * through the view model's events.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendshipTrackerRequestItem

internal class PendingRequestWithdrawClickedReference(viewModel: YourFriendsListViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        YourFriendsListViewModel::class.java,
        "onFriendshipTrackerWithdrawClicked",
        "onFriendshipTrackerWithdrawClicked(Lme/dravomex/network/model/FriendshipTrackerRequestItem;)V",
        0,
    ),
    (FriendshipTrackerRequestItem) -> Any? {

    override fun invoke(item: FriendshipTrackerRequestItem) {
        val viewModel = this.receiver as YourFriendsListViewModel
        // The event carries the view model along with the item.
        viewModel.events.dispatchEvent(OnFriendshipTrackerWithdrawClicked(item, viewModel))
    }
}

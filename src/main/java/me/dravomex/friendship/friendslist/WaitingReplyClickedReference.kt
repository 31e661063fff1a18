/*
 * Binds a YourFriendsListViewModel to a function reference for onFriendshipTrackerReplyClicked,
 * turning a reply tap on a request item into an OnFriendshipTrackerReplyClicked event dispatched
 * through the view model's events.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendshipTrackerRequestItem

internal class WaitingReplyClickedReference(viewModel: YourFriendsListViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        YourFriendsListViewModel::class.java,
        "onFriendshipTrackerReplyClicked",
        "onFriendshipTrackerReplyClicked(Lme/dravomex/network/model/FriendshipTrackerRequestItem;)V",
        0,
    ),
    (FriendshipTrackerRequestItem) -> Any? {

    override fun invoke(item: FriendshipTrackerRequestItem) {
        val viewModel = this.receiver as YourFriendsListViewModel
        // Unlike the withdraw event, only the item is passed, not the view model.
        viewModel.events.dispatchEvent(OnFriendshipTrackerReplyClicked(item))
    }
}

/*
 * Binds a YourFriendsListViewModel as the receiver of a one-argument function reference to
 * onFriendClicked, so each friend tap is logged and then dispatched as an OnFriendClicked event
 * carrying that friend.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendInfo
import me.dravomex.friendship.friendslist.FriendClickedLambda as OnFriendClicked

/**
 * The arity, owner class, name and JVM signature only describe the referenced method; invoke does
 * its own work.
 */
internal class FriendClickedReference(viewModel: YourFriendsListViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        YourFriendsListViewModel::class.java,
        "onFriendClicked",
        "onFriendClicked(Lme/dravomex/network/model/FriendInfo;)V",
        0,
    ), (FriendInfo) -> Any? {
    override fun invoke(friend: FriendInfo) {
        val viewModel = this.receiver as YourFriendsListViewModel
        viewModel.logger.error(viewModel.tag, "Friend clicked: $friend")
        viewModel.events.dispatchEvent(OnFriendClicked(friend))
    }
}

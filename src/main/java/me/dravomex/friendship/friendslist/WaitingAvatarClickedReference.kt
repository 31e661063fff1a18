/*
 * Binds a YourFriendsListViewModel to a function reference for onUserAvatarClicked; avatar taps
 * handled here reach that method with the FriendshipTrackerUserInfo untouched, as in the other
 * avatar references.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendshipTrackerUserInfo

internal class WaitingAvatarClickedReference(viewModel: YourFriendsListViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        YourFriendsListViewModel::class.java,
        "onUserAvatarClicked",
        "onUserAvatarClicked(Lme/dravomex/network/model/FriendshipTrackerUserInfo;)V",
        0,
    ),
    (FriendshipTrackerUserInfo) -> Any? {

    override fun invoke(userInfo: FriendshipTrackerUserInfo) {
        (this.receiver as YourFriendsListViewModel).onUserAvatarClicked(userInfo)
    }
}

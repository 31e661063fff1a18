/*
 * Binds a YourFriendsListViewModel to a function reference for onUserAvatarClicked, so an avatar
 * tap on a friendship tracker item reaches that method with its FriendshipTrackerUserInfo
 * unchanged and no event dispatched here.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendshipTrackerUserInfo

internal class FriendshipTrackerItemAvatarClickedReference(viewModel: YourFriendsListViewModel) :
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

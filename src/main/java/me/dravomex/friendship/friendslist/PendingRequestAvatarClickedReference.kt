/*
 * Binds a YourFriendsListViewModel to a function reference for onUserAvatarClicked, forwarding the
 * tapped FriendshipTrackerUserInfo unchanged; the tracker-item and waiting avatar references use
 * the same target, so all three share one path.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendshipTrackerUserInfo

internal class PendingRequestAvatarClickedReference(viewModel: YourFriendsListViewModel) :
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

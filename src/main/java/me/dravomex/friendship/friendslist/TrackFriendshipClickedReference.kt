/*
 * Binds a YourFriendsListViewModel to a function reference for onTrackFriendshipClicked, so a
 * track tap on a friend dispatches a TrackFriendshipClickedHandler event, imported here as
 * OnTrackFriendshipClicked, holding that friend.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendInfo
import me.dravomex.friendship.friendslist.TrackFriendshipClickedHandler as OnTrackFriendshipClicked

internal class TrackFriendshipClickedReference(viewModel: YourFriendsListViewModel) : FunctionReferenceImpl(
    1,
    viewModel,
    YourFriendsListViewModel::class.java,
    "onTrackFriendshipClicked",
    "onTrackFriendshipClicked(Lme/dravomex/network/model/FriendInfo;)V",
    0,
), (FriendInfo) -> Any? {
    override fun invoke(friend: FriendInfo) {
        (this.receiver as YourFriendsListViewModel).events.dispatchEvent(OnTrackFriendshipClicked(friend))
    }
}

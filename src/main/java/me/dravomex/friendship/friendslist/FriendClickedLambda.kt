/*
 * Event that opens the profile of the clicked friend, using only the userId of the captured
 * FriendInfo.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendInfo

class FriendClickedLambda(private val info: FriendInfo) :
    (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(events: YourFriendsListViewModel.Events) {
    events.openUserProfile(info.userId)
  }
}

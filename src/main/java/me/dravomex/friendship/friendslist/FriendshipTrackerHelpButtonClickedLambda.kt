/*
 * Event that opens help with the text given at construction, passed through unchanged.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit

class FriendshipTrackerHelpButtonClickedLambda(
  private val text: String
) : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.openHelp(text)
  }
}

/*
 * Event that asks the screen to show its empty state when run against the Events receiver.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit

object EmptyResponseMainButtonClickedLambda : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(event: YourFriendsListViewModel.Events) {
    event.showEmptyState()
  }
}

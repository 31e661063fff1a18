/*
 * Event that tells the screen to finish the request approval, shared as a single object.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit

object RequestApprovedRetryLambda : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.finishRequestApproval()
  }
}

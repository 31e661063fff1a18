/*
 * Error handler for request approval: whatever the throwable, it dispatches
 * RequestApprovedFinishedLambda through the view model's events.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit

class RequestApprovedErrorLambda(private val viewModel: YourFriendsListViewModel) :
  (Throwable) -> Unit {
  override operator fun invoke(p1: Throwable) {
    viewModel.events.dispatchEvent(RequestApprovedFinishedLambda)
  }
}

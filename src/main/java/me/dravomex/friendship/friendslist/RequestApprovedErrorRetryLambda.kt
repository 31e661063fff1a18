/*
 * Callback that dispatches RequestApprovedRetryLambda, which finishes the request approval,
 * through the view model's dispatcher.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit

class RequestApprovedErrorRetryLambda(private val viewModel: YourFriendsListViewModel) :
  () -> Unit {
  override operator fun invoke() {
    viewModel.eventsDispatcher.dispatchEvent(RequestApprovedRetryLambda)
  }
}

/*
 * Handles a failed friendship request call: it re-enables the friendship button, clears the
 * in-progress flag and reports the error category to analytics.
 */
package me.dravomex.conversation.bridenor

import app.util.errorCategory

class BrideNorViewModelOnSentFriendshipRequestButtonClicked1(private val viewModel: BrideNorViewModel) :

    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.mutableFriendshipButtonEnabled.value = true
        viewModel.friendshipRequestInProgress = false
        viewModel.raidAnalytics.onGuestStateChangeFailed("sent_request", errorCategory(error))
        return Unit
    }
}

/*
 * Handles an error thrown by the withdraw request: it logs the error's errorCategory as a failure,
 * then dispatches the generic withdraw-failed message.
 */
package me.dravomex.profile.trainer

import app.util.errorCategory

class WithdrawFriendshipErrorHandler(private val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.friendshipAnalytics.logFriendshipWithdrawFailed(errorCategory(e))
        viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipFailedMessage)
    }
}

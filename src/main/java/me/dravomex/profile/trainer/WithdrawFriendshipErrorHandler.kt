package me.dravomex.profile.trainer

import errors.errorCategory

/**
 * Handles thrown failures rather than responses with success false. The error category is logged
 * before the message is dispatched.
 */
class WithdrawFriendshipErrorHandler(private val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.friendshipAnalytics.logFriendshipWithdrawFailed(e.errorCategory())
        viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipFailedMessage)
    }
}

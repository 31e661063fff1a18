/*
 * Maps the server's reply to withdrawing a friendship request onto analytics and a screen event,
 * in the same shape as the removal handler. Success logs a plain event and dispatches a
 * confirmation that names the user. Failure switches on resultCode, logs a
 * FriendshipWithdrawFailureReason and then dispatches the matching event object through the view
 * model's eventsDispatcher.
 */
package me.dravomex.profile.trainer

import me.dravomex.friendship.FriendshipAnalytics.FriendshipWithdrawFailureReason
import me.dravomex.network.model.SetFriendshipRequestStateResponse

class WithdrawFriendshipResponseHandler(private val viewModel: ProfileViewModel)
    : (SetFriendshipRequestStateResponse) -> Unit {
    override fun invoke(response: SetFriendshipRequestStateResponse) {
        // The confirmation reads the username from responseState when it runs, not from this
        // response.
        if (response.success) {
            this.viewModel.friendshipAnalytics.analytics.logEvent("pt_friendship_request_withdrawn")
            this.viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipConfirmMessage(this.viewModel))
        } else when (response.resultCode) {
            1 -> {
                this.viewModel.friendshipAnalytics.logFriendshipWithdrawFailure(FriendshipWithdrawFailureReason.ValidationError)
                this.viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipValidationError)
            }
            2 -> {
                this.viewModel.friendshipAnalytics.logFriendshipWithdrawFailure(FriendshipWithdrawFailureReason.FriendshipRequestNotExists)
                this.viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipNotExists)
            }
            3 -> {
                this.viewModel.friendshipAnalytics.logFriendshipWithdrawFailure(FriendshipWithdrawFailureReason.InvalidAction)
                this.viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipInvalidAction)
            }
            else -> if (response.message != null) {
                this.viewModel.friendshipAnalytics.logFriendshipWithdrawFailure(FriendshipWithdrawFailureReason.ServerErrorWithMessage)
                this.viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipServerMessage(response))
            } else {
                this.viewModel.friendshipAnalytics.logFriendshipWithdrawFailure(FriendshipWithdrawFailureReason.ServerError)
                this.viewModel.eventsDispatcher.dispatchEvent(WithdrawFriendshipServerError)
            }
        }
    }
}

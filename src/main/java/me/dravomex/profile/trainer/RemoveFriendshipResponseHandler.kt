/*
 * Turns the server's reply to a remove-friendship request into an analytics record and a screen
 * event. On success it logs a plain event and dispatches FriendshipRemovedLambda. On failure the
 * numeric resultCode picks both a FriendshipRemoveFailureReason and a matching event object, and
 * the reason is logged before the event is dispatched through the view model's eventsDispatcher.
 * Each dispatched object is a function of ProfileEvents, so the dispatcher decides when the screen
 * receives it.
 */
package me.dravomex.profile.trainer

import me.dravomex.friendship.FriendshipAnalytics.FriendshipRemoveFailureReason
import me.dravomex.network.model.RemoveFriendshipRequestResponse

class RemoveFriendshipResponseHandler(private val viewModel: ProfileViewModel) : (RemoveFriendshipRequestResponse) -> Unit {
    override fun invoke(response: RemoveFriendshipRequestResponse) {
        // Success is checked first, so resultCode is read only for failed replies.
        if (response.success) {
            this.viewModel.friendshipAnalytics.analytics.logEvent("pt_friendship_removed")
            this.viewModel.eventsDispatcher.dispatchEvent(FriendshipRemovedLambda(this.viewModel))
        } else when (response.resultCode) {
            1 -> {
                this.viewModel.friendshipAnalytics.logFriendshipRemoveFailure(FriendshipRemoveFailureReason.ValidationError)
                this.viewModel.eventsDispatcher.dispatchEvent(RemoveFriendshipValidationError)
            }
            2 -> {
                this.viewModel.friendshipAnalytics.logFriendshipRemoveFailure(FriendshipRemoveFailureReason.FriendshipNotExists)
                this.viewModel.eventsDispatcher.dispatchEvent(RemoveFriendshipNotExists)
            }
            3 -> {
                this.viewModel.friendshipAnalytics.logFriendshipRemoveFailure(FriendshipRemoveFailureReason.InvalidFriendship)
                this.viewModel.eventsDispatcher.dispatchEvent(RemoveFriendshipInvalidFriendship)
            }
            4 -> {
                this.viewModel.friendshipAnalytics.logFriendshipRemoveFailure(FriendshipRemoveFailureReason.UserNotExists)
                this.viewModel.eventsDispatcher.dispatchEvent(RemoveFriendshipUserNotExists)
            }
            else -> if (response.message != null) {
                // Any other resultCode, for example 0 or 5, lands here: a non-null message is
                // shown as the server sent it, otherwise the generic error string is shown.
                this.viewModel.friendshipAnalytics.logFriendshipRemoveFailure(FriendshipRemoveFailureReason.ServerErrorWithMessage)
                this.viewModel.eventsDispatcher.dispatchEvent(RemoveFriendshipServerMessage(response))
            } else {
                this.viewModel.friendshipAnalytics.logFriendshipRemoveFailure(FriendshipRemoveFailureReason.ServerError)
                this.viewModel.eventsDispatcher.dispatchEvent(RemoveFriendshipServerError)
            }
        }
    }
}

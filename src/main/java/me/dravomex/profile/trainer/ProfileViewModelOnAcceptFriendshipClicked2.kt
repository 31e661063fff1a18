/*
 * Handles the server's reply to accepting a friendship request by choosing one outcome, logging it
 * to analytics and dispatching the matching message event. Success is checked first, so a
 * successful reply is never classified by its result code. Codes 1 to 3 each map to their own
 * failure reason and message. Any other failed reply falls through to whether the server sent a
 * message: if it did, that text is shown as-is; if not, the generic accept-error text is shown.
 */
package me.dravomex.profile.trainer

import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.SetFriendshipRequestStateResponse

internal class ProfileViewModelOnAcceptFriendshipClicked2(private val viewModel: ProfileViewModel): (SetFriendshipRequestStateResponse) -> Unit {
    override fun invoke(response: SetFriendshipRequestStateResponse) {
        // Failure result codes: 1 validation error, 2 request not found, 3 invalid action
        when {
            response.success -> {
                viewModel.friendshipAnalytics.analytics.logEvent("pt_friendship_request_accepted")
                // The success event captures the view model rather than a name, so the username is
                // read from the profile state only when the event runs.
                viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked2_1(viewModel))
            }
            response.resultCode == 1 -> {
                viewModel.friendshipAnalytics.logFriendshipAcceptFailure(FriendshipAnalytics.FriendshipAcceptFailureReason.ValidationError)
                viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked2_2)
            }
            response.resultCode == 2 -> {
                viewModel.friendshipAnalytics.logFriendshipAcceptFailure(FriendshipAnalytics.FriendshipAcceptFailureReason.FriendshipRequestNotExists)
                viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked2_3)
            }
            response.resultCode == 3 -> {
                viewModel.friendshipAnalytics.logFriendshipAcceptFailure(FriendshipAnalytics.FriendshipAcceptFailureReason.InvalidAction)
                viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked2_4)
            }
            // For example, a reply with success false, result code 7 and a message lands here,
            // while the same reply without a message reaches the else branch.
            response.message != null -> {
                viewModel.friendshipAnalytics.logFriendshipAcceptFailure(FriendshipAnalytics.FriendshipAcceptFailureReason.ServerErrorWithMessage)
                viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked2_5(response))
            }
            else -> {
                viewModel.friendshipAnalytics.logFriendshipAcceptFailure(FriendshipAnalytics.FriendshipAcceptFailureReason.ServerError)
                viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked2_6)
            }
        }
    }
}

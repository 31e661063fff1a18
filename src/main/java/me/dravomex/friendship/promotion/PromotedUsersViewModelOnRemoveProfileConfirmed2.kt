/*
 * The response callback for the remove-profile request, which branches on the response's success
 * flag. On success it logs a removal analytics event and shows nothing. On failure it logs a
 * removal failure and dispatches an event that shows the server's message.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.BaseResponse

/** @see PromotedUsersViewModel.onRemoveProfileConfirmed */
class PromotedUsersViewModelOnRemoveProfileConfirmed2(
        val viewModel: PromotedUsersViewModel
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) viewModel.friendshipAnalytics.analytics.logEvent("pt_user_promotion_removed")
        else {
            // The throwable path takes its category from the error, but this path always logs the
            // fixed server-error reason value.
            viewModel.friendshipAnalytics.logPromotionRemoveFailed(
                    FriendshipAnalytics.PromotionRemoveFailureReason.ServerError.value
            )
            viewModel.eventsDispatcher.dispatchEvent(
                    PromotedUsersViewModelOnRemoveProfileConfirmed2_1(response)
            )
        }
    }
}

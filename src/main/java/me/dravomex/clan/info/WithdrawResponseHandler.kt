/*
 * Turns the server's reply to withdrawing the user's own join request into analytics and a view
 * event. Success logs a withdraw event and dispatches WithdrawClanNameEvent. Failure is sorted in
 * the same order as the deny handler: result code 2 first, then any message, then a plain server
 * error.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics
import me.dravomex.network.model.ClanJoinActionResponse

/**
 * Handles withdraw responses
 */
internal class WithdrawResponseHandler(
    private val viewModel: ClanInfoViewModel
) : (ClanJoinActionResponse) -> Unit {
    override fun invoke(response: ClanJoinActionResponse) {
        if (response.isSuccess) {
            viewModel.analytics.analytics.logEvent("pt_clan_join_request_withdrawn")
            viewModel.events.dispatchEvent(
                WithdrawClanNameEvent(
                    viewModel
                )
            )
        } else {
            when {
                response.resultCode == 2 -> {
                    viewModel.analytics.reportJoinRequestWithdrawFailed(ClanAnalytics.ClanActionFailReason.NotAuthorized)
                    viewModel.events.dispatchEvent(WithdrawNotAuthorizedAction)
                }
                // This check is reached only for codes other than 2, so a code 2 reply with a
                // message still shows the fixed withdraw-failed string rather than the message.
                response.message != null -> {
                    viewModel.analytics.reportJoinRequestWithdrawFailed(ClanAnalytics.ClanActionFailReason.ServerErrorWithMessage)
                    viewModel.events.dispatchEvent(WithdrawServerErrorMessageAction(response))
                }
                else -> {
                    viewModel.analytics.reportJoinRequestWithdrawFailed(ClanAnalytics.ClanActionFailReason.ServerError)
                    viewModel.events.dispatchEvent(WithdrawServerErrorAction)
                }
            }
        }
    }

}

/*
 * Turns the server's reply to denying a clan join request into analytics and a view event. Success
 * logs a deny event and dispatches DenyNameMessage for the denied request item. Failure picks one
 * reason in a fixed order, reports it, and dispatches the matching action.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics
import me.dravomex.network.model.ClanJoinActionResponse
import me.dravomex.network.model.ClanJoinRequestItem

internal class DenyRequestResponseHandler(
    private val viewModel: ClanInfoViewModel,
    private val requestItem: ClanJoinRequestItem
) :
    (ClanJoinActionResponse) -> Unit {
    override fun invoke(response: ClanJoinActionResponse) {
        if (response.isSuccess) {
            viewModel.analytics.analytics.logEvent("pt_clan_join_request_denied")
            viewModel.events.dispatchEvent(
                DenyNameMessage(
                    requestItem
                )
            )
        } else {
            when {
                // This handler has no branch for result code 1, so code 1 is handled by the
                // message checks below, like any other code that is not 2.
                response.resultCode == 2 -> {
                    viewModel.analytics.reportJoinRequestDenyFailed(ClanAnalytics.ClanActionFailReason.NotAuthorized)
                    viewModel.events.dispatchEvent(DenyNotAuthorizedAction)
                }
                // This check runs only after code 2 is ruled out, so a code 2 reply that has a
                // message still shows the fixed string. For other codes, the server's own message
                // is shown when one is present.
                response.message != null -> {
                    viewModel.analytics.reportJoinRequestDenyFailed(ClanAnalytics.ClanActionFailReason.ServerErrorWithMessage)
                    viewModel.events.dispatchEvent(DenyServerErrorMessageAction(response))
                }
                else -> {
                    viewModel.analytics.reportJoinRequestDenyFailed(ClanAnalytics.ClanActionFailReason.ServerError)
                    viewModel.events.dispatchEvent(DenyServerErrorAction)
                }
            }
        }
    }

}

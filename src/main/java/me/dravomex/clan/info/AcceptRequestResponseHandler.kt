/*
 * Turns the server's reply to accepting a clan join request into an analytics record and a view
 * event sent through the view model. A successful reply logs an accept event and dispatches a
 * success event that carries the accepted request item. A failed reply is sorted by result code,
 * and then by whether a message is present, into one of four failure reasons. Each reason is
 * reported and paired with its own view event.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics
import me.dravomex.network.model.ClanJoinActionResponse
import me.dravomex.network.model.ClanJoinRequestItem
import me.dravomex.clan.info.AcceptRequestErrorDialog as AcceptClanFullAction
import me.dravomex.clan.info.AcceptRequestErrorNotice as AcceptNotAuthorizedAction
import me.dravomex.clan.info.AcceptRequestResultMessage as AcceptServerErrorWithMessageAction
import me.dravomex.clan.info.AcceptRequestSuccessMessage as AcceptSuccessEvent

internal class AcceptRequestResponseHandler(
    private val viewModel: ClanInfoViewModel,
    private val requestItem: ClanJoinRequestItem
) :
    (ClanJoinActionResponse) -> Unit {
    override fun invoke(response: ClanJoinActionResponse) {
        if (response.isSuccess) {
            viewModel.analytics.analytics.logEvent("pt_clan_join_request_accepted")
            viewModel.events.dispatchEvent(AcceptSuccessEvent(requestItem))
        } else when (response.resultCode) {
            // Result code 1 is reported as ClanFull and code 2 as NotAuthorized; these are the
            // only codes this handler gives a fixed meaning.
            1 -> {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.ClanFull)
                viewModel.events.dispatchEvent(AcceptClanFullAction)
            }
            2 -> {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.NotAuthorized)
                viewModel.events.dispatchEvent(AcceptNotAuthorizedAction)
            }
            else -> if (response.message != null) {
                // Any other code with a non-null message passes the whole response on so the
                // server's text can be shown. With a null message, for example code 5 and no
                // message, the fixed AcceptServerErrorAction is used instead.
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.ServerErrorWithMessage)
                viewModel.events.dispatchEvent(AcceptServerErrorWithMessageAction(response))
            } else {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.ServerError)
                viewModel.events.dispatchEvent(AcceptServerErrorAction)
            }
        }
    }

}

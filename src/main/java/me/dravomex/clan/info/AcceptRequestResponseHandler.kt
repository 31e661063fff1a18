package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics
import me.dravomex.network.model.ClanJoinActionResponse
import me.dravomex.network.model.ClanJoinRequestItem

/**
 * Maps an accept response to one analytics record and one view event. Every branch records
 * analytics before it dispatches.
 */
internal class AcceptRequestResponseHandler(
    private val viewModel: ClanInfoViewModel,
    private val requestItem: ClanJoinRequestItem
) :
    (ClanJoinActionResponse) -> Unit {
    override fun invoke(response: ClanJoinActionResponse) {
        if (response.isSuccess) {
            viewModel.analytics.analytics.logEvent("pt_clan_join_request_accepted")
            viewModel.events.dispatchEvent(AcceptRequestSuccessMessage(requestItem))
        } else when (response.resultCode) {
            1 -> {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.ClanFull)
                viewModel.events.dispatchEvent(AcceptRequestErrorDialog)
            }
            2 -> {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.NotAuthorized)
                viewModel.events.dispatchEvent(AcceptRequestErrorNotice)
            }
            else -> if (response.message != null) {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.ServerErrorWithMessage)
                viewModel.events.dispatchEvent(AcceptRequestResultMessage(response))
            } else {
                viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.ServerError)
                viewModel.events.dispatchEvent(AcceptServerErrorAction)
            }
        }
    }

}

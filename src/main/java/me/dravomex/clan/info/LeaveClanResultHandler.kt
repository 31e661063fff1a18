/*
 * Maps the server's reply to a leave-clan request onto exactly one analytics call and one view
 * event. The when branches are checked in order, and success comes first, so a successful response
 * is never classified by its result code. Codes 1, 2 and 3 select the owner, non-member and
 * missing-clan cases. Any other failure falls back on whether the server sent a message.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics
import me.dravomex.network.model.BaseResultCodeResponse

internal class LeaveClanResultHandler(private val viewModel: ClanInfoViewModel) : (BaseResultCodeResponse) -> Unit {
    override fun invoke(response: BaseResultCodeResponse) {
        when {
            response.isSuccess -> {
                viewModel.analytics.analytics.logEvent("pt_clan_left")
                // The success notice reads the clan name from the view model when it runs, not
                // from this response, so it shows whatever value is observed at that time.
                viewModel.events.dispatchEvent(LeaveClanSuccessNotice(viewModel))
            }

            response.resultCode == 1 -> {
                viewModel.analytics.reportLeaveFailed(ClanAnalytics.ClanLeftFailReason.OwnerCannotLeave)
                viewModel.events.dispatchEvent(OwnerCannotLeaveNotice)
            }

            response.resultCode == 2 -> {
                viewModel.analytics.reportLeaveFailed(ClanAnalytics.ClanLeftFailReason.NotAMember)
                viewModel.events.dispatchEvent(NotAMemberNotice)
            }

            response.resultCode == 3 -> {
                viewModel.analytics.reportLeaveFailed(ClanAnalytics.ClanLeftFailReason.ClanNotExists)
                viewModel.events.dispatchEvent(ClanNotExistsNotice)
            }

            // Reached only for a failure whose code is not 1, 2 or 3. For example, code 5 with a
            // message lands here, and code 5 without one lands in else. This null check is what
            // ServerMessageNotice's !! depends on.
            response.message != null -> {
                viewModel.analytics.reportLeaveFailed(ClanAnalytics.ClanLeftFailReason.ServerErrorWithMessage)
                viewModel.events.dispatchEvent(ServerMessageNotice(response))
            }

            else -> {
                viewModel.analytics.reportLeaveFailed(ClanAnalytics.ClanLeftFailReason.ServerError)
                viewModel.events.dispatchEvent(ServerErrorNotice)
            }
        }
    }
}

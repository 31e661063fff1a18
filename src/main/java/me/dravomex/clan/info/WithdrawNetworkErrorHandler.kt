/*
 * Handles an error thrown by a withdraw call. It records the error with crashlytics, reports a
 * NetworkError withdraw failure, then dispatches WithdrawNetworkErrorAction to show the failure
 * string.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics

internal class WithdrawNetworkErrorHandler(
    private val viewModel: ClanInfoViewModel
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.crashlytics.recordError(e)
        viewModel.analytics.reportJoinRequestWithdrawFailed(ClanAnalytics.ClanActionFailReason.NetworkError)
        viewModel.events.dispatchEvent(WithdrawNetworkErrorAction)
    }

}

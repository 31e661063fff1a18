/*
 * Handles an error thrown by a deny call. It records the error with crashlytics, reports a
 * NetworkError deny failure, then dispatches DenyNetworkErrorAction.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics

internal class DenyNetworkErrorHandler(
    private val viewModel: ClanInfoViewModel
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.crashlytics.recordError(e)
        viewModel.analytics.reportJoinRequestDenyFailed(ClanAnalytics.ClanActionFailReason.NetworkError)
        viewModel.events.dispatchEvent(DenyNetworkErrorAction)
    }

}

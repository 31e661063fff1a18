/*
 * Handles an error from the leave-clan request. It reports a network-error failure to analytics,
 * records the throwable to crashlytics, then dispatches the network error notice.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics

internal class LeaveClanFailure(private val viewModel: ClanInfoViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.analytics.reportLeaveFailed(ClanAnalytics.ClanLeftFailReason.NetworkError)
        viewModel.crashlytics.recordError(e)
        viewModel.events.dispatchEvent(LeaveClanNetworkErrorNotice)
    }
}

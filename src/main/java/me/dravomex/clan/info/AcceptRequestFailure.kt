/*
 * Handles an error from accepting a join request. It records the throwable to crashlytics, reports
 * a network-error failure to analytics, then dispatches the failure notice to the view.
 */
package me.dravomex.clan.info

import me.dravomex.clan.ClanAnalytics

internal class AcceptRequestFailure(private val viewModel: ClanInfoViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.crashlytics.recordError(e)
        viewModel.analytics.reportJoinRequestAcceptFailed(ClanAnalytics.ClanActionFailReason.NetworkError)
        viewModel.events.dispatchEvent(AcceptRequestFailureNotice)
    }

}

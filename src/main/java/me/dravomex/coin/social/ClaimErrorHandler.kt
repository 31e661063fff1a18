/*
 * On a failed claim request, logs a Twitter share failure, then dispatches the error-and-finish
 * event.
 */
package me.dravomex.coin.social

class ClaimErrorHandler(private val viewModel: TwitterShareViewModel): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.analytics.trackShareFailed(SocialAnalytics.ShareMethod.Twitter)
        viewModel.events.dispatchEvent(ClaimErrorFinish)
    }
}

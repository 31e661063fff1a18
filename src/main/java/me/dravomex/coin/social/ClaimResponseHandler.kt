/*
 * Turns a claim response into UI events: a success logs a shared event and toasts success, a
 * failure logs a share failure and picks a toast by result code, and in both cases the screen then
 * closes.
 */
package me.dravomex.coin.social

import me.dravomex.network.model.SocialShareResponse

class ClaimResponseHandler(private val viewModel: TwitterShareViewModel): (SocialShareResponse) -> Unit {
    override fun invoke(response: SocialShareResponse) {
        if (response.isSuccess) {
            val method = SocialAnalytics.ShareMethod.Twitter
            viewModel.analytics.tracker.logEventWithParams("pt_shared_social",
                "method" to method.value)
            viewModel.events.dispatchEvent(ClaimSharedToast)
        } else {
            viewModel.analytics.trackShareFailed(SocialAnalytics.ShareMethod.Twitter)
            when (response.resultCode) {
                1 -> viewModel.events.dispatchEvent(ClaimLimitToast)
                2 -> viewModel.events.dispatchEvent(ClaimAlreadyToast)
                else -> viewModel.events.dispatchEvent(ClaimMessageToast(response))
            }
        }
        // This is dispatched after every outcome, so the toast event is always queued before the
        // finish event.
        viewModel.events.dispatchEvent(ClaimFinish)
    }
}

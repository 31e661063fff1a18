/*
 * Wraps an analytics service to log share failures, tagged with the lowercase method string from
 * the ShareMethod enum.
 */
package me.dravomex.coin.social

import analytics.core.AnalyticsService

class SocialAnalytics(val tracker: AnalyticsService) {
    enum class ShareMethod(val value: String) {
        Facebook("facebook"),
        Twitter("twitter");
    }

    fun trackShareFailed(method: ShareMethod) {
        tracker.logEventWithParams("pt_social_share_failed",
            "method" to method.value)
    }
}

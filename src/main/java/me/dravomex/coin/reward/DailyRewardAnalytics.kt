/*
 * Reports a failed rewarded-video claim to an analytics service as one fixed event, whose "reason"
 * parameter holds either a free string or the string value of a failure-reason enum constant.
 */
package me.dravomex.coin.reward

import analytics.core.AnalyticsService

class DailyRewardAnalytics(@JvmField val tracker: AnalyticsService) {

    fun logClaimFailedReason(reason: String) {
        tracker.logEventWithParams(
            "pt_rewarded_video_claim_failed",
            "reason" to reason
        )
    }

    fun logClaimFailure(reason: DailyRewardedVideoFailureReason) {
        logClaimFailedReason(reason.value)
    }

    enum class DailyRewardedVideoFailureReason(val value: String) {
        ServerError("server_error"),
        AlreadyClaimed("already_claimed"),
        ServerErrorWithMessage("server_error_with_message")
    }
}

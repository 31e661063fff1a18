/*
 * Turns ad outcomes into analytics events. Failures of ad removal and of rewarded responses are
 * logged through analytics with one reason parameter. Impressions and clicks go through
 * eventTracker with platform, source, format and ad unit. Both fields have the AnalyticsService
 * type, so callers may pass different or identical instances.
 */
package me.dravomex.ads

import analytics.core.AnalyticsService
import analytics.core.AnalyticsService as EventTracker

class AdsAnalytics(
    val analytics: AnalyticsService,
    private val eventTracker: EventTracker
) {

    /**
     * Each nested object fixes the reason string that is logged. For example, CouponExpired sends
     * coupon_expired.
     */
    abstract class RemoveAdsError(val reason: String) {
        object CouponNotFound : RemoveAdsError("coupon_not_found")
        object CouponExpired : RemoveAdsError("coupon_expired")
        object CouponAlreadyUsed : RemoveAdsError("coupon_already_used")
        object InvalidCouponType : RemoveAdsError("invalid_coupon_type")
        object InsufficientCoins : RemoveAdsError("insufficient_coins")
        object ServerError : RemoveAdsError("server_error")
    }

    fun trackAdsRemoveFailed(reason: String) {
        analytics.logEventWithParams(
            "pt_ads_remove_failed",
            "reason" to reason
        )
    }

    /**
     * Delegates to trackAdsRemoveFailed, so typed errors and raw reason strings produce the same
     * pt_ads_remove_failed event.
     */
    fun trackAdsRemoveError(error: RemoveAdsError) {
        trackAdsRemoveFailed(error.reason)
    }

    /**
     * These reasons go into a separate pt_rv_response_fail event, not the ad-removal event.
     */
    abstract class RewardedResponseError(val reason: String) {
        object NoAdFound : RewardedResponseError("no_ad_found")
        object UserCancelled : RewardedResponseError("user_cancelled")
    }

    fun trackRewardedResponseFailed(error: RewardedResponseError) {
        analytics.logEventWithParams(
            "pt_rv_response_fail",
            "reason" to error.reason
        )
    }

    enum class AdPlatform(val value: String) {
        InHouse("in_house")
    }

    enum class AdSource(val value: String) {
        RemoteConfig("remote_config"),
        Server("server")
    }

    enum class AdFormat(val value: String) {
        Banner("banner"),
        Alert("alert")
    }

    /**
     * Each enum logs its value string, not its name. For example, AdFormat.Banner is sent as
     * banner, and adUnit is sent under ad_id.
     */
    fun trackAdImpression(adPlatform: AdPlatform, adSource: AdSource, adFormat: AdFormat, adUnit: String) {
        eventTracker.logEventWithParams(
            "pt_ad_impression",
            "ad_platform" to adPlatform.value,
            "ad_source" to adSource.value,
            "ad_format" to adFormat.value,
            "ad_id" to adUnit
        )
    }

    /**
     * Sends the same parameters as the impression event and differs only in the event name.
     */
    fun trackAdClick(adPlatform: AdPlatform, adSource: AdSource, adFormat: AdFormat, adUnit: String) {
        eventTracker.logEventWithParams(
            "pt_ad_click",
            "ad_platform" to adPlatform.value,
            "ad_source" to adSource.value,
            "ad_format" to adFormat.value,
            "ad_id" to adUnit
        )
    }
}

/*
 * Sends coupon analytics events to the injected AnalyticsService: claim failures under one event
 * name with a reason, and coupon use with its amount, coupon type and usage type. Typed claim
 * errors map to fixed reason codes through trackClaimError, while trackClaimFailed accepts any
 * reason string.
 */
package me.dravomex.coupon

import analytics.core.AnalyticsService
import me.dravomex.network.model.Coupon

class CouponAnalytics(
    val analytics: AnalyticsService,
) {
    enum class CouponUsageType {
        Reservation,
        AutoJoin,
        CreateBrideNor,
        RemoveAds,
        PromotedUsers
    }

    /**
     * Each subclass is a singleton carrying the reason code that is logged as the failure reason.
     */
    sealed class ClaimError(val code: String) {
        object InvalidCodeError : ClaimError("invalid_code_error")
        object CampaignExpiredError : ClaimError("campaign_expired_error")
        object CampaignNotStartedError : ClaimError("campaign_not_started_error")
        object AlreadyClaimedError : ClaimError("already_claimed_error")
        object NoCouponsLeftError : ClaimError("no_coupons_left_on_campaign_error")
        object ServerError2 : ClaimError("server_error")
        object ServerErrorWithMessage : ClaimError("server_error_with_message")
        object OtherError : ClaimError("other_error")
    }

    fun trackClaimError(error: ClaimError) {
        trackClaimFailed(reason = error.code)
    }

    /**
     * Any string is logged as is, so callers can send reasons outside the ClaimError codes.
     */
    fun trackClaimFailed(reason: String) {
        analytics.logEventWithParams(
            "pt_coupon_promo_code_claim_failed",
            "reason" to reason,
        )
    }

    /**
     * usage_type receives the enum value itself, not a string code; how it is converted is up to
     * logEventWithParams.
     */
    fun trackCouponUsed(coupon: Coupon, type: CouponUsageType) {
        analytics.logEventWithParams(
            "pt_coupon_used",
            "value" to coupon.amount,
            "coupon_type" to coupon.type,
            "usage_type" to type,
        )
    }
}

/*
 * Holds a reply listing ad-removal plans with the user's coins, ad-free status, coupon flag and
 * subscription details, and exposes the success flag through Result.
 */
package me.dravomex.network.model

import me.dravomex.subscription.model.SubscriptionInfo
import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the reply takes its default, so an empty object decodes as unsuccessful.
 */
@Serializable
data class AdRemovalPackageListResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("plan_list")
    val planList: List<AdRemovalPackage>? = null,
    @SerialName("user_coins")
    val userCoins: Int? = null,
    @SerialName("has_ads_free_plan")
    val hasAdsFreePlan: Boolean? = false,
    @SerialName("end_date_ts")
    val endDateTimestampSeconds: Long? = null,
    @SerialName("has_available_coupons")
    val hasAvailableCoupons: Boolean = false,
    @SerialName("subscription")
    val subscriptionInfo: SubscriptionInfo? = null
) : Result

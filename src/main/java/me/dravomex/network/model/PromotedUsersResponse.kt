/*
 * Holds a JSON response that kotlinx.serialization decodes, mapping snake_case keys onto Kotlin
 * names through SerialName, while users keeps its own name. It implements Result, and the
 * "success" key supplies isSuccess. Other code reads the reward, coin, coupon, pattern and
 * subscription details from it.
 */
package me.dravomex.network.model

import app.model3.Result
import me.dravomex.subscription.model.SubscriptionInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to false or null instead of failing. An
 * explicit JSON null for rewardedVideoAvailable still gives null, not false.
 */
@Serializable
data class PromotedUsersResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("rewarded_video_available")
    val rewardedVideoAvailable: Boolean? = false,
    @SerialName("rewarded_video_duration_minutes")
    val rewardedVideoDurationMinutes: Int? = null,
    @SerialName("coin_duration_minutes")
    val coinDurationMinutes: Int? = null,
    @SerialName("coin_amount")
    val coinAmount: Int? = null,
    val users: List<PromotedUserItem>? = null,
    @SerialName("verified")
    val userVerified: String? = null,
    @SerialName("has_available_coupons")
    val hasAvailableCoupons: Boolean = false,
    @SerialName("vivillon_patterns")
    val vivillonPatterns: List<VivillonPattern>? = null,
    @SerialName("vivillon_country_name")
    val vivillonCountryName: String? = null,
    @SerialName("subscription")
    val subscriptionInfo: SubscriptionInfo? = null
) : Result

/*
 * Holds the server's daily reward reply as a kotlinx.serialization model, mapping snake_case JSON
 * keys such as new_reward_available onto Kotlin properties and reporting success to Result through
 * isSuccess. Every property has a default, so a missing key decodes as false or null instead of
 * failing the whole reply.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.SubscriptionInfo

/**
 * Nullable fields leave null when the server omits the key, unlike the Boolean flags that fall
 * back to false.
 */
@Serializable
data class DailyRewardResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("new_reward_available")
    val isNewRewardAvailable: Boolean = false,
    @SerialName("current_reward_state")
    val currentRewardState: Int? = null,
    @SerialName("daily_rewarded_video_available")
    val dailyRewardedVideoAvailable: Boolean? = null,
    @SerialName("daily_rewarded_video_coin_amount")
    val dailyRewardedVideoCoinAmount: Int? = null,
    @SerialName("claim_daily_reward_with_rewarded_video_enabled")
    val isClaimDailyRewardWithRewardedVideoEnabled: Boolean = false,
    @SerialName("daily_rewarded_video_reminder_enabled")
    val dailyRewardedVideoReminderEnabled: Boolean = false,
    @SerialName("subscription")
    val subscriptionInfo: SubscriptionInfo? = null,
) : Result

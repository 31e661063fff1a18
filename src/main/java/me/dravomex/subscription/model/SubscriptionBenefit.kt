/*
 * Defines the closed set of subscription benefit kinds that kotlinx.serialization can encode and
 * decode. Seven kinds carry no data, and two carry an optional coin amount.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** サブスクリプション特典。サブクラスごとのシリアル名で多態シリアライズされる */
@Serializable
sealed class SubscriptionBenefit {

    /**
     * Each object is a singleton, so decoding returns the same instance every time.
     */
    @Serializable
    @SerialName("distinguished_profiles")
    object DistinguishedProfiles : SubscriptionBenefit()

    @Serializable
    @SerialName("remove_ads")
    object RemoveAds : SubscriptionBenefit()

    @Serializable
    @SerialName("daily_free_auto_join")
    object DailyFreeAutoJoin : SubscriptionBenefit()

    /**
     * Only the serial name appears in encoded data, so renaming this Kotlin object leaves that
     * data readable.
     */
    @Serializable
    @SerialName("daily_free_create_raid_room")
    object DailyFreeCreateBrideNor : SubscriptionBenefit()

    @Serializable
    @SerialName("daily_rewards_2x")
    object DailyRewards2x : SubscriptionBenefit()

    @Serializable
    @SerialName("daily_free_promotion")
    object DailyFreePromotion : SubscriptionBenefit()

    @Serializable
    @SerialName("instant_kick")
    object InstantKick : SubscriptionBenefit()

    /**
     * A missing coin_amount decodes to null, and with default settings a null amount is left out
     * when encoding.
     */
    @Serializable
    @SerialName("instant_coin")
    data class InstantCoin(
        @SerialName("coin_amount") val coinAmount: Int? = null,
    ) : SubscriptionBenefit()

    @Serializable
    @SerialName("daily_reservation_discount")
    data class DailyReservationDiscount(
        @SerialName("coin_amount") val coinAmount: Int? = null,
    ) : SubscriptionBenefit()
}

/*
 * Describes one subscription packet decoded from server JSON, with Kotlin property names mapped
 * onto snake_case keys such as "name" onto translatedName. Only id lacks a default, so decoding
 * fails when it is absent, while every other key may be missing.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "state" key is kept as a raw String rather than a SubscriptionLifecycleState.
 */
@Serializable
data class SubscriptionPacketMetaItem(
    @SerialName("id") val id: String,
    @SerialName("plan_id") val planId: String? = null,
    @SerialName("offer_id") val offerId: String? = null,
    @SerialName("name") val translatedName: String? = null,
    @SerialName("save_up_to_coin_amount") val saveUpToCoinAmount: Int? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("background_color") val backgroundColorHex: String? = null,
    @SerialName("subscription_benefits") val subscriptionBenefits: List<SubscriptionBenefit>? = null,
    @SerialName("is_default") val isDefault: Boolean = false,
    @SerialName("state") val subscriptionLifecycleState: String? = null,
    @SerialName("date_ts") val subscriptionLifecycleStateTimestampSeconds: Long? = null,
)

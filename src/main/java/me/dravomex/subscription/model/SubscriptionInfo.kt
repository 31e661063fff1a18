/*
 * Decodes subscription status JSON; every field has a default, so missing keys yield null or
 * false.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionInfo(
    @SerialName("state") val state: SubscriptionState? = null,
    @SerialName("discount_amount") val discountAmount: Int? = null,
    @SerialName("free_trial_available") val hasFreeTrial: Boolean = false,
)

/*
 * Holds a user's subscription status decoded from JSON; absent fields default to not subscribed
 * and no name.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSubscriptionInfo(
    @SerialName("is_subscribed")
    val isSubscribed: Boolean = false,
    @SerialName("name")
    val translatedName: String? = null
)

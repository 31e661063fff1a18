/*
 * Defines subscription states, each serialized as its snake_case SerialName string rather than its
 * constant name.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionState {
    @SerialName("not_subscribed")
    NotSubscribed,
    @SerialName("not_eligible")
    NotEligible,
    @SerialName("already_used")
    AlreadyUsed,
    @SerialName("usable")
    Usable,
}

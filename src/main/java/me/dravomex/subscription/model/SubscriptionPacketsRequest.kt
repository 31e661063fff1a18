/*
 * Request body carrying a receipt, which callers must pass even when null.
 */
package me.dravomex.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPacketsRequest(
    @SerialName("receipt") val receipt: String?,
)

/*
 * Carries one purchase's signature and iab_response; when decoding, a missing confirmed key falls
 * back to false.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidSubscriptionRestoreRequest(
    val signature: String,
    @SerialName("iab_response") val iabResponse: String,
    @SerialName("confirmed") val isConfirmed: Boolean = false,
)

/*
 * Serializable request body reporting a completed rewarded video; both fields may be omitted.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RewardedVideoCompletedRequest(
    val token: String? = null,
    @SerialName("ad_identifier") val adIdentifier: String? = null
)

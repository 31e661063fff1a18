/*
 * Holds one challenge goal decoded with kotlinx.serialization, reading the JSON key is_reached
 * into isReached.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeTarget(
    @SerialName("is_reached") val isReached: Boolean,
    val title: String,
    val description: String
)

/*
 * Decoded gym entry from an elite raid search; only id lacks a default, so a payload without it
 * fails decoding.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchEliteRaidGymItem(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val location: GymLocation? = null,
    @SerialName("trainer_count") val trainerCount: Int? = null
)

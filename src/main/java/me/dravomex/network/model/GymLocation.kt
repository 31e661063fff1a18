package me.dravomex.network.model

import kotlinx.serialization.Serializable

/** Where an elite-raid gym is. */
@Serializable
data class GymLocation(
    val latitude: Double,
    val longitude: Double,
)

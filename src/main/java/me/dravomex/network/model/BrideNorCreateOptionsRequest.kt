/*
 * Serializable request body with a nullable dex and variant, plus coordinates.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BrideNorCreateOptionsRequest(
    val dex: Int?,
    val variant: Int?,
    val latitude: Double,
    val longitude: Double
)

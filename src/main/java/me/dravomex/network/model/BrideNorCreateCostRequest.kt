/*
 * Serializable request body holding dex, an optional variant, and latitude/longitude coordinates.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BrideNorCreateCostRequest(
	val dex: Int,
	val variant: Int?,
	val latitude: Double,
	val longitude: Double
)

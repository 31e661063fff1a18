/*
 * Serializable latitude and longitude pair that accepts any Double values without range checks.
 */
package me.dravomex.model

import kotlinx.serialization.Serializable

@Serializable
data class Coordinate(val latitude: Double, val longitude: Double)

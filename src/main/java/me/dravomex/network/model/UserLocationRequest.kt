/*
 * Both coordinates are required, and their property names become the JSON keys.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UserLocationRequest
internal constructor(
    val latitude: Double,
    val longitude: Double
)

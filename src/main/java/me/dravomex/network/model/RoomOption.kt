/*
 * Serializable room option whose flags default to false when absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RoomOption(
    val enabled: Boolean = false,
    val allowed: Boolean = false,
    val reason: String? = null
)

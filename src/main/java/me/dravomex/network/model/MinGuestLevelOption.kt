/*
 * Serializable switch with an optional list of level costs; missing keys take the defaults.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MinGuestLevelOption(
    val enabled: Boolean = false,
    val levels: List<LevelCost>? = null
)

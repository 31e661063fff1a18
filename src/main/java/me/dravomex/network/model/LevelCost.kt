/*
 * Serializable pair of a level and its cost, each null when absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LevelCost(
    val level: Int? = null,
    val cost: Int? = null
)

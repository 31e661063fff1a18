/*
 * Serializable option flag with an optional cost, disabled with a null cost by default.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionCost(
    val enabled: Boolean = false,
    val cost: Int? = null
)

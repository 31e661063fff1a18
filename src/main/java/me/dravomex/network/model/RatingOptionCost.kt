/*
 * Serializable rating option; missing fields decode as disabled, with null cost and rating.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RatingOptionCost(
    val enabled: Boolean = false,
    val cost: Int? = null,
    val rating: Double? = null
)

/*
 * Serializable cost settings for a host-rating option; a missing free_if_high_rating decodes as
 * false, but an explicit JSON null gives null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MinHostRatingOptionCost(
    val enabled: Boolean = false,
    val cost: Int? = null,
    val rating: Double? = null,
    @SerialName("free_if_high_rating")
    val freeIfHighRating: Boolean? = false,
)

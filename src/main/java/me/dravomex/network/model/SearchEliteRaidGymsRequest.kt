/*
 * Serializable request body with an optional location rectangle under the JSON key
 * location_rectangle.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchEliteRaidGymsRequest(
    @SerialName("location_rectangle")
    val locationRectangle: LocationRectangle? = null,
)

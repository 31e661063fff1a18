/*
 * Request body for a clan search, filtering by an optional name, an optional location rectangle,
 * or both.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchClanRequest(
    val name: String? = null,
    @SerialName("location_rectangle") val locationRectangle: LocationRectangle? = null
)

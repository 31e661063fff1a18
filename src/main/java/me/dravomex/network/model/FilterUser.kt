/*
 * Optional user filter criteria where every field defaults to null, and guestRating uses the JSON
 * key "guest_rating".
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterUser(
    val verified: String? = null,
    val level: Int? = null,
    @SerialName("guest_rating") val guestRating: Double? = null
)

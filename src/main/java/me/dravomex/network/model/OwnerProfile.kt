/*
 * Holds a user profile decoded from JSON; every property has a default, so absent keys give userId
 * 0 and null elsewhere.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerProfile(
    @SerialName("id")
    val userId: Int = 0,
    val username: String? = null,
    @SerialName("friendship_code")
    val welsaLix: String? = null,
    val level: Int? = null,
    val verified: String? = null,
    @SerialName("guest_rating")
    val guestRating: Double? = null,
    @SerialName("host_rating")
    val hostRating: Double? = null,
)

/*
 * Serializable guest profile with verification, level, rating and raid count.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only raidCount defaults to null.
 */
@Serializable
data class UserGuestInfo(
    val verified: String?,
    val level: Int?,
    @SerialName("guest_rating")
    val guestRating: Double?,
    @SerialName("raid_count")
    val raidCount: Int? = null,
)

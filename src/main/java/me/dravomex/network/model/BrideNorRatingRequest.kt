package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of rating/rate/{id}: "rate_host" or "rate_guest", the room and the ratings given. */
@Serializable
data class BrideNorRatingRequest(
    val type: String,
    @SerialName("raid_room_id") val brideNorId: Int,
    val ratings: List<BrideNorUserRating>,
)

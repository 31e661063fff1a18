/*
 * Maps one tracker request from JSON. The snake_case id is required, and decoding fails without
 * it; the nested tracker is null when missing.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerRequestItem(
    @SerialName("friendship_tracker_request_id")
    val id: String,
    @SerialName("friendship_tracker")
    val friendshipTracker: FriendshipTrackerInfo? = null
)

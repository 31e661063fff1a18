/*
 * One trainer from a search result; only id is required in the JSON.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing snake_case keys decode as null, or false for isSubscribed.
 */
@Serializable
data class SearchTrainersItem(
    val id: Int,
    val level: Int? = null,
    val username: String? = null,
    val verified: String? = null,
    @SerialName("friendship_status") val friendshipStatus: FriendshipStatus? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
)

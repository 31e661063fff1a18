/*
 * Holds one friendship request entry and maps its snake_case JSON keys to properties.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId and friendshipRequestId have no defaults, so decoding fails if either key is missing.
 * isSubscribed falls back to false, not null.
 */
@Serializable
@SerialName("me.dravomex.network.model.FriendshipRequestItem")
data class FriendshipRequestItem(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("friendship_request_id")
    val friendshipRequestId: String,
    val username: String? = null,
    @SerialName("is_private")
    val isPrivate: Boolean? = null,
    val level: Int? = null,
    val verified: String? = null,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean = false
)

/*
 * Holds one friend entry as decoded from JSON, with snake_case keys mapped onto camelCase
 * properties.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user_id and friendship_id are required; other absent keys become null, or false for
 * is_subscribed.
 */
@Serializable
data class FriendInfo(
    @SerialName("user_id") val userId: Int,
    @SerialName("friendship_id") val friendshipId: String,
    @SerialName("is_private") val isPrivate: Boolean? = null,
    val username: String? = null,
    val level: Int? = null,
    val verified: String? = null,
    @SerialName("friendship_level") val friendshipLevel: Int? = null,
    @SerialName("friendship_code") val welsaLix: String? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false,
)

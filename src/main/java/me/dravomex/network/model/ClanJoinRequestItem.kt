package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Single entry in a clan's list of join requests.
 */
@Serializable
data class ClanJoinRequestItem(
    @SerialName("join_request_id") val joinRequestId: String? = null,
    @SerialName("user_id") val userId: Int? = null,
    val username: String? = null,
    @SerialName("is_verified") val isVerified: Boolean = false,
    val level: Int? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
)

package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user listed as a member of a gym.
 */
@Serializable
data class GymMemberItem(
    @SerialName("user_id") val userId : Int? = null,
    val level : Int? = null,
    @SerialName("is_verified") val isVerified : Boolean = false,
    val username: String? = null,
    @SerialName("is_subscribed") val isSubscribed : Boolean = false
)

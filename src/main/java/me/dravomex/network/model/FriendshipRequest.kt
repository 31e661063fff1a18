/*
 * Request body that carries only the target user's id as user_id.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipRequest(
    @SerialName("user_id") val userId: Int
)

/*
 * Describes a player as decoded by kotlinx.serialization, with each property bound to a snake_case
 * JSON key; only user_id is required, and a missing is_verified decodes as false.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.dravomex.network.model.PvpUser")
data class PvpUser(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("rank")
    val rank: Int? = null,
    @SerialName("level")
    val level: Int? = null,
    @SerialName("friendship_code")
    val welsaLix: String? = null,
    @SerialName("username")
    val username: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean = false
)

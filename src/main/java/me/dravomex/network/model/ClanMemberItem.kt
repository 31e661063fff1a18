/*
 * Clan member entry decoded from JSON; absent id, level or username become null, and absent flags
 * default to false instead of failing.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ClanMemberItem(
    @SerialName("user_id") val userId: Int? = null,
    val level: Int? = null,
    @SerialName("is_verified") val isVerified: Boolean = false,
    val username: String? = null,
    @SerialName("is_admin") val isAdmin: Boolean = false,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
)

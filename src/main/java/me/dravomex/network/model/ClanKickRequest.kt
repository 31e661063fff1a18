/*
 * Kick payload sent for a member; neither field has a default, so both must be supplied.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ClanKickRequest(
    @SerialName("member_id") val memberId: Int,
    @SerialName("is_permanently_kick") val isPermanentKick: Boolean
)

/*
 * Deserializes a PvP rooms reply into a Result; if a key is missing, success reads as false, and
 * the rooms list and user rank stay null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PvpRoomsResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    val message: String? = null,
    @SerialName("pvp_rooms") val pvpRooms: List<PvpRoom>? = null,
    @SerialName("user_rank") val userRank: Int? = null,
) : Result

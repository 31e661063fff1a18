/*
 * A PvP room as decoded from JSON: only room_id is required, and a missing is_joined decodes as
 * false.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PvpRoom(
  @SerialName("room_id")
  val roomId: String,
  val users: List<PvpUser>? = null,
  val league: Int? = null,
  val status: PvpRoomStatus? = null,
  @SerialName("is_joined")
  val isJoined: Boolean = false,
)

/*
 * Request body for a vote to kick: kotlinx.serialization writes the room and the reported user
 * under the snake_case keys room_id and reported_user_id.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BrideNorVoteKickRequest(
    @SerialName("room_id") val roomId: Int,
    @SerialName("reported_user_id") val reportedUserId: Int,
) {
    override fun toString(): String {
        return "BrideNorVoteKickRequest(brideNorId=$roomId, reportedUserId=$reportedUserId)"
    }
}

/*
 * Models a server alert serialized under the type name invite_collaborative_friendship_tracker,
 * carrying an optional user id (JSON key user_id) and username that both default to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invite_collaborative_friendship_tracker")
class InviteCollaborativeFriendshipTrackerAlert(
    @SerialName("user_id")
    val userId: Int? = null,
    val username: String? = null
) : ServerAlertResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteCollaborativeFriendshipTrackerAlert) return false

        if (userId != other.userId) return false
        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an alert with both fields null hashes to 0.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InviteCollaborativeFriendshipTrackerAlert(userId=$userId, username=$username)"
    }
}

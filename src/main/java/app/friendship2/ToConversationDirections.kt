/*
 * Describes navigation to the to_conversation action with a user id and two optional strings.
 * arguments builds a new Bundle on each read, and a null pvpRoomId or username is stored as a null
 * value under its key rather than left out.
 */
package app.friendship2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToConversationDirections(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?
) : NavDirections {
    override val arguments get() = Bundle().apply {
        putInt("userId", this@ToConversationDirections.userId)
        putString("pvpRoomId", this@ToConversationDirections.pvpRoomId)
        putString("username", this@ToConversationDirections.username)
    }

    override val actionId get() = R.id.to_conversation

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToConversationDirections

        if (userId != other.userId) return false
        if (pvpRoomId != other.pvpRoomId) return false
        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId
        // Null strings add 0, so userId 5 with both strings null gives 5, then 155, then 4805.
        result = 31 * result + (pvpRoomId?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
}

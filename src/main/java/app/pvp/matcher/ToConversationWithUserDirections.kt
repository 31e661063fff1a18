/*
 * Navigation action to the same to_conversation destination, with the same three arguments and
 * string form as ToConversationDirections.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToConversationWithUserDirections(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?,
) : NavDirections {
    override val actionId: Int = R.id.to_conversation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("userId", userId)
            // Both nullable strings are always put, even when they are null.
            result.putString("pvpRoomId", pvpRoomId)
            result.putString("username", username)

            return result
        }

    override fun toString(): String =
        "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
}

/*
 * Navigation action to a conversation that carries a required user id and an optional room id and
 * username.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToConversationDirections(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?,
) : NavDirections {
    override val actionId: Int = R.id.to_conversation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("userId", userId)
            // Null values are still written under their keys, so the receiving screen finds each
            // key present with a null value.
            result.putString("pvpRoomId", pvpRoomId)
            result.putString("username", username)

            return result
        }

    override fun toString(): String =
        "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
}

/*
 * Navigation action to the conversation destination, packing the user id and the optional room id
 * and username into a fresh Bundle on each read.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToConversationDirections(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_conversation

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("userId", userId)
            // Null values are stored under their keys as null rather than left out.
            putString("pvpRoomId", pvpRoomId)
            putString("username", username)
        }

    override fun toString(): String =
        "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
}

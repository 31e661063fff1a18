/*
 * Navigation action to the conversation screen, which packs userId, pvpRoomId and username into a
 * Bundle under keys of the same names.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ConversationDirections(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?
) : NavDirections {

    override fun getActionId(): Int = R.id.to_conversation

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", userId)
        // Both strings are nullable and are stored as given, so a null room id or username goes
        // into the Bundle as null.
        result.putString("pvpRoomId", pvpRoomId)
        result.putString("username", username)
        return result
    }

    override fun toString(): String {
        return "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
    }
}

/*
 * Navigation action to the conversation destination: userId is required, while pvpRoomId and
 * username may be null.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToConversationDirections(
        val userId: Int,
        val pvpRoomId: String?,
        val username: String?
) : NavDirections {
    override fun getActionId(): Int {
        return me.pokemate.R.id.to_conversation
    }

    override fun toString(): String {
        return "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        // putString accepts null, so both keys exist in the Bundle even when no value was given.
        result.putString("pvpRoomId", this.pvpRoomId)
        result.putString("username", this.username)
        return result
    }

}

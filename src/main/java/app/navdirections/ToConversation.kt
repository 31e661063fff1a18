/*
 * Navigation direction to a conversation, passing the user id plus an optional room id and
 * username.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToConversation(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_conversation
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        // putString stores null as given, so the destination receives null for a missing room id
        // or username.
        result.putString("pvpRoomId", this.pvpRoomId)
        result.putString("username", this.username)
        return result
    }
}

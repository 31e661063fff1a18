/*
 * Describes navigation along the to_conversation action and packs the user id, room id and
 * username into a Bundle under their field names. A null room id or username is stored under its
 * key as a null value rather than left out.
 */
package search

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToConversationDirections(
    val userId: Int,
    val pvpRoomId: String?,
    val username: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_conversation

    @Suppress("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putString("pvpRoomId", this.pvpRoomId)
        result.putString("username", this.username)
        return result
    }

    override fun toString(): String =
        "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
}

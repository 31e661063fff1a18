/*
 * Navigation request for the to_conversation action. userId is required, while pvpRoomId and
 * username may be null.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToConversationDirections(
  public val userId: Int,
  public val pvpRoomId: String?,
  public val username: String?
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("userId", this.userId)
    // A null pvpRoomId or username is still written, so the key is present in the Bundle with a
    // null value.
    result.putString("pvpRoomId", this.pvpRoomId)
    result.putString("username", this.username)
    return result
  }

  public override fun getActionId(): Int = R.id.to_conversation

  public override fun toString(): String =
      "ToConversation(userId=$userId, pvpRoomId=$pvpRoomId, username=$username)"
}

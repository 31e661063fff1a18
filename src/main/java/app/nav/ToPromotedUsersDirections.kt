/*
 * Navigation request for the to_promoted_users action with two display flags. displayToolbar
 * defaults to true and displayBackButton to false, so the no-argument form gives a toolbar without
 * a back button.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToPromotedUsersDirections(
  public val displayToolbar: Boolean = true,
  public val displayBackButton: Boolean = false
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("displayToolbar", this.displayToolbar)
    result.putBoolean("displayBackButton", this.displayBackButton)
    return result
  }

  public override fun getActionId(): Int = R.id.to_promoted_users

  public override fun toString(): String =
      "ToPromotedUsers(displayToolbar=$displayToolbar, displayBackButton=$displayBackButton)"
}

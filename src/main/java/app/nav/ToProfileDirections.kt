/*
 * Navigation request for the to_profile action, carrying a userId that defaults to 0.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToProfileDirections(
  public val userId: Int = 0
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    // The default 0 is stored like any other id, and the Bundle does not mark it as omitted.
    result.putInt("userId", this.userId)
    return result
  }

  public override fun getActionId(): Int = R.id.to_profile

  public override fun toString(): String = "ToProfile(userId=$userId)"
}

/*
 * Navigation request for the to_auth action, whose only argument, toLogin, defaults to false.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToAuthDirections(
  public val toLogin: Boolean = false
) : NavDirections {
  /**
   * Builds a new Bundle on each call, under the key that the destination reads.
   */
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("toLogin", this.toLogin)
    return result
  }

  public override fun getActionId(): Int = R.id.to_auth

  public override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}

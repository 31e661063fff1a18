/*
 * Navigation action to_auth carrying one flag, toLogin, which defaults to false and is always
 * written to the argument Bundle.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuth(
  val toLogin: Boolean = false
) : NavDirections {
  @Override
  override fun getActionId(): Int = R.id.to_auth

  @Override
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("toLogin", this.toLogin)
    return result
  }
}

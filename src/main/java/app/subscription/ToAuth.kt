/*
 * Navigation action to the auth destination. toLogin defaults to false and is always written to
 * the arguments Bundle under that same key.
 */
package app.subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToAuth(
  public val toLogin: Boolean = false,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.to_auth

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("toLogin", this.toLogin)
      return result
    }
}

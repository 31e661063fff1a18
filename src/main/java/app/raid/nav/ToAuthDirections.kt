/*
 * Navigation directions for the to_auth action. It carries one boolean argument under the key
 * toLogin, which defaults to false.
 */
package app.raid.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
  override val actionId: Int = R.id.to_auth

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("toLogin", this.toLogin)
      return result
    }

  override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}

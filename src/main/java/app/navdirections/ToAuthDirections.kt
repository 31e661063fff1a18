/*
 * Navigation action toward the auth destination carrying a single toLogin flag; arguments builds a
 * new Bundle holding it on every read.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(val toLogin: Boolean = false) : NavDirections {
  override val actionId: Int = R.id.to_auth

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("toLogin", this.toLogin)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToAuthDirections) return false
    if (this.toLogin != other.toLogin) return false
    return true
  }

  override fun hashCode(): Int {
    // Hash is 1 for true and 0 for false, so equal instances always hash alike.
    var result = if (toLogin) 1 else 0
    return result
  }

  override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}

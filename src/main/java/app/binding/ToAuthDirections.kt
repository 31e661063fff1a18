/*
 * Describes navigation through the to_auth action, carrying one toLogin flag (false by default)
 * written into a new Bundle under the key "toLogin"; equal flags give equal objects and the same
 * hash.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToAuthDirections(
  val toLogin: Boolean = false
) : NavDirections {
  override fun getActionId(): Int = R.id.to_auth
  override fun getArguments(): Bundle {
    // A new Bundle is built on each call, so two callers never share one.
    val result = Bundle()
    result.putBoolean("toLogin", this.toLogin)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToAuthDirections

    if (toLogin != other.toLogin) return false

    return true
  }

  override fun hashCode(): Int {
    var result = if (toLogin) 1 else 0
    return result
  }

  override fun toString() = buildString {
    append("ToAuth")
    append("(")
      append("toLogin=")
      append(toLogin)
    append(")")
  }
}

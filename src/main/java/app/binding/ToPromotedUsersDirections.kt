/*
 * Describes navigation through the to_promoted_users action with displayToolbar (true by default)
 * and displayBackButton (false by default), written as Booleans into a new Bundle each time
 * arguments is read.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToPromotedUsersDirections(
  val displayToolbar: Boolean = true,
  val displayBackButton: Boolean = false
) : NavDirections {
  override val actionId: Int get() = R.id.to_promoted_users
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("displayToolbar", this.displayToolbar)
    result.putBoolean("displayBackButton", this.displayBackButton)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToPromotedUsersDirections

    if (displayToolbar != other.displayToolbar) return false
    if (displayBackButton != other.displayBackButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = if (displayToolbar) 1 else 0
    // With both flags true the hash is 31*1+1 = 32; with both false it is 0.
    result = 31 * result + (if (displayBackButton) 1 else 0)
    return result
  }

  override fun toString() = buildString {
    append("ToPromotedUsers")
    append("(")
      append("displayToolbar=")
      append(displayToolbar)
      append(", ")
      append("displayBackButton=")
      append(displayBackButton)
    append(")")
  }
}

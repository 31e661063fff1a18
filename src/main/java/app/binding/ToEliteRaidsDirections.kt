/*
 * Describes navigation through the to_elite_raids action with displayToolbar (true by default) and
 * displayBackButton (false by default), both written as Booleans into a new Bundle each time
 * arguments is read.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToEliteRaidsDirections(
  val displayToolbar: Boolean = true,
  val displayBackButton: Boolean = false
) : NavDirections {
  override val actionId: Int get() = R.id.to_elite_raids
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("displayToolbar", this.displayToolbar)
    result.putBoolean("displayBackButton", this.displayBackButton)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToEliteRaidsDirections

    if (displayToolbar != other.displayToolbar) return false
    if (displayBackButton != other.displayBackButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = if (displayToolbar) 1 else 0
    // With the defaults true and false, the hash is 31*1+0 = 31.
    result = 31 * result + (if (displayBackButton) 1 else 0)
    return result
  }

  override fun toString() = buildString {
    append("ToEliteRaids")
    append("(")
      append("displayToolbar=")
      append(displayToolbar)
      append(", ")
      append("displayBackButton=")
      append(displayBackButton)
    append(")")
  }
}

/*
 * Typed arguments for the trader list screen with one flag, displayToolbar, which defaults to true
 * in the constructor and also when fromBundle finds no key.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavArgs

class TraderListFragmentArgs(
    val displayToolbar: Boolean = true
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TraderListFragmentArgs) return false
    if (this.displayToolbar != other.displayToolbar) return false
    return true
  }

  override fun hashCode(): Int {
    // Hash is 1 for true and 0 for false, matching equals, which compares only this flag.
    var result = if (displayToolbar) 1 else 0
    return result
  }

  override fun toString(): String = "TraderListFragmentArgs(displayToolbar=$displayToolbar)"

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TraderListFragmentArgs {
      bundle.classLoader = TraderListFragmentArgs::class.java.classLoader
      val __displayToolbar : Boolean
      if (bundle.containsKey("displayToolbar")) {
        __displayToolbar = bundle.getBoolean("displayToolbar")
      } else {
        __displayToolbar  = true
      }
      return TraderListFragmentArgs(__displayToolbar)
    }
  }
}

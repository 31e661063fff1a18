/*
 * Holds the fragment's single displayToolbar argument and rebuilds it from a navigation Bundle,
 * falling back to true when the key is absent; equality, hash and string form all rest on that one
 * flag.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * ActiveRaidsTabFragmentArgs from which you can get the arguments provided to the fragment.
 */
class ActiveRaidsTabFragmentArgs(
  val displayToolbar: Boolean = true
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActiveRaidsTabFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel its contents with this
      // class's loader.
      bundle.classLoader = ActiveRaidsTabFragmentArgs::class.java.classLoader
      var _displayToolbar : Boolean
      if (bundle.containsKey("displayToolbar")) {
        _displayToolbar = bundle.getBoolean("displayToolbar")
      } else {
        // A missing key gives true, matching the constructor default.
        _displayToolbar = true
      }
      return ActiveRaidsTabFragmentArgs(_displayToolbar)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActiveRaidsTabFragmentArgs

    if (displayToolbar != other.displayToolbar) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is 1 for true and 0 for false.
    var result = if (displayToolbar) 1 else 0
    return result
  }

  override fun toString() = buildString {
    append("ActiveRaidsTabFragmentArgs")
    append("(")
      append("displayToolbar=")
      append(displayToolbar)
    append(")")
  }
}

/*
 * Reads the optional back-button flag for the PvP matcher tab screen from a navigation Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavArgs

data class PvpMatcherTabFragmentArgs(
  val displayBackButton: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PvpMatcherTabFragmentArgs {
      @Suppress("DEPRECATION")
      bundle.setClassLoader(PvpMatcherTabFragmentArgs::class.java.classLoader)
      val __displayBackButton : Boolean
      // An absent key gives false, the same as the constructor default, so a Bundle without the
      // key still yields valid arguments.
      if (bundle.containsKey("displayBackButton")) {
        __displayBackButton = bundle.getBoolean("displayBackButton")
      } else {
        __displayBackButton = false
      }
      return PvpMatcherTabFragmentArgs(__displayBackButton)
    }
  }
}

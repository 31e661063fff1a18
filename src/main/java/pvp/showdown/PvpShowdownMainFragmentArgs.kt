/*
 * Carries the optional displayBackButton navigation flag for the showdown main screen. fromBundle
 * reads the flag when the key exists and otherwise uses false, the same as the constructor
 * default, so a missing argument never throws.
 */
package pvp.showdown

import android.os.Bundle
import androidx.navigation.NavArgs

data class PvpShowdownMainFragmentArgs(
        val displayBackButton: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PvpShowdownMainFragmentArgs {
            bundle.classLoader = PvpShowdownMainFragmentArgs::class.java.classLoader
            val __displayBackButton : Boolean
            if (bundle.containsKey("displayBackButton")) {
                __displayBackButton = bundle.getBoolean("displayBackButton")
            } else {
                __displayBackButton = false
            }
            return PvpShowdownMainFragmentArgs(__displayBackButton)
        }
    }
}

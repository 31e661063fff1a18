/*
 * Carries the clan list screen's two navigation flags and reads them back from a Bundle. When a
 * flag's key is absent, its default is used.
 */
package app.clan4

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * These defaults match the fallbacks in fromBundle: the toolbar is shown and the back button is
 * hidden.
 */
data class UserClanListFragmentArgs(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserClanListFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its values.
            bundle.setClassLoader(UserClanListFragmentArgs::class.java.classLoader)
            val __displayToolbar : Boolean
            // containsKey tells a missing key apart from a stored false. For example, a bundle
            // with no displayToolbar gives true.
            if (bundle.containsKey("displayToolbar")) {
                __displayToolbar = bundle.getBoolean("displayToolbar")
            } else {
                __displayToolbar = true
            }
            val __displayBackButton : Boolean
            if (bundle.containsKey("displayBackButton")) {
                __displayBackButton = bundle.getBoolean("displayBackButton")
            } else {
                __displayBackButton = false
            }
            return UserClanListFragmentArgs(__displayToolbar, __displayBackButton)
        }
    }
}

/*
 * Holds the two display flags for the elite raids tab destination and rebuilds them from a Bundle
 * with defaults for missing keys. fromBundle's fallbacks match the constructor defaults: toolbar
 * shown and back button hidden. An empty Bundle therefore gives the same object as the no-argument
 * constructor.
 */
package app.nav.elite

import android.os.Bundle
import androidx.navigation.NavArgs

class EliteRaidsTabFragmentArgs(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EliteRaidsTabFragmentArgs {
            // The class loader is set before any reads, following the same pattern as the other
            // argument holders. Boolean values do not depend on it.
            bundle.setClassLoader(EliteRaidsTabFragmentArgs::class.java.classLoader)
            val __displayToolbar : Boolean
            if (bundle.containsKey("displayToolbar")) {
                // A present key is read as is. getBoolean returns false if the stored value is not
                // a boolean.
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
            return EliteRaidsTabFragmentArgs(__displayToolbar, __displayBackButton)
        }
    }

    override fun hashCode(): Int {
        // With the defaults (true, false), the hash is 31 * 1 + 0 = 31. With (false, true), it is
        // 1.
        var __result = if (displayToolbar) 1 else 0
        __result = 31 * __result + (if (displayBackButton) 1 else 0)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EliteRaidsTabFragmentArgs

        if (displayToolbar != other.displayToolbar) return false
        if (displayBackButton != other.displayBackButton) return false

        return true
    }

    override fun toString(): String {
        return "EliteRaidsTabFragmentArgs(" +
                "displayToolbar=" + displayToolbar +
                ", displayBackButton=" + displayBackButton +
                ")"
    }
}

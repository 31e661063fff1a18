/*
 * Rebuilds the promoted users screen's two display flags from a navigation Bundle and gives them
 * value equality. fromBundle reads each key only if it is present, so an absent key falls back to
 * the same default as the constructor: toolbar shown, back button hidden.
 */
package app.friendship2

import android.os.Bundle
import androidx.navigation.NavArgs

class PromotedUsersFragmentArgs(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotedUsersFragmentArgs {
            // The class loader is set on the bundle before any value is read from it, so
            // unparcelling uses this class's loader.
            bundle.setClassLoader(PromotedUsersFragmentArgs::class.java.classLoader)
            val __displayToolbar : Boolean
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
            return PromotedUsersFragmentArgs(__displayToolbar, __displayBackButton)
        }
    }

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PromotedUsersFragmentArgs

        if (displayToolbar != other.displayToolbar) return false
        if (displayBackButton != other.displayBackButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0, so toolbar true and back button false give 31 * 1 + 0 = 31.
        var result = if (displayToolbar) 1 else 0
        result = 31 * result + (if (displayBackButton) 1 else 0)
        return result
    }

    override fun toString() =
        "PromotedUsersFragmentArgs(displayToolbar=$displayToolbar, displayBackButton=$displayBackButton)"
}

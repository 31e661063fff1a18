/*
 * Holds the displayToolbar navigation argument, which defaults to true, and rebuilds it from a
 * Bundle in fromBundle.
 */
package app.reservation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserReservationFragmentArgs(
    val displayToolbar: Boolean = true
) : NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserReservationFragmentArgs {
            bundle.classLoader = UserReservationFragmentArgs::class.java.classLoader
            val __displayToolbar : Boolean
            // The key check matters because getBoolean returns false for an absent key, which
            // would hide the toolbar instead of using the true default.
            if (bundle.containsKey("displayToolbar")) {
                __displayToolbar = bundle.getBoolean("displayToolbar")
            } else {
                __displayToolbar = true
            }
            return UserReservationFragmentArgs(__displayToolbar)
        }
    }
}

/*
 * Reads the required toLogin flag from a navigation Bundle into an AuthArgs value. A Bundle
 * without the key is rejected with an IllegalArgumentException, because no default is given.
 */
package authdata

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthArgs(val toLogin: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthArgs {
            bundle.setClassLoader(AuthArgs::class.java.classLoader)
            val __toLogin : Boolean
            if (bundle.containsKey("toLogin")) {
                __toLogin = bundle.getBoolean("toLogin")
            } else {
                throw IllegalArgumentException("Required argument \"toLogin\" is missing and does not have an android:defaultValue")
            }
            return AuthArgs(__toLogin)
        }
    }
}

/*
 * Navigation arguments for the login screen, with one optional email to fill in.
 */
package ed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(val fillInEmail: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both give null, so unlike a required argument,
            // nothing here throws.
            val __fillInEmail : String?
            if (bundle.containsKey("fillInEmail")) {
                __fillInEmail = bundle.getString("fillInEmail")
            } else {
                __fillInEmail = null
            }
            return LoginFragmentArgs(__fillInEmail)
        }
    }
}

/*
 * Reads the required, non-null token string from a navigation Bundle into
 * ClanShareTokenConverterFragmentArgs.
 */
package clan2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClanShareTokenConverterFragmentArgs(val token: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClanShareTokenConverterFragmentArgs {
            bundle.setClassLoader(ClanShareTokenConverterFragmentArgs::class.java.classLoader)
            val __token : String?
            if (bundle.containsKey("token")) {
                __token = bundle.getString("token")
                // A key that is present but holds null is rejected just as a missing key is, so
                // the built args always carry a non-null token.
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            return ClanShareTokenConverterFragmentArgs(__token)
        }
    }
}

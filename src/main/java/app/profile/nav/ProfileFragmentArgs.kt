/*
 * Reads the optional userId profile argument from a navigation Bundle, falling back to 0 when the
 * key is absent.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(val userId: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.run {
                classLoader = ProfileFragmentArgs::class.java.classLoader
                // An absent key and a stored 0 both give userId 0.
                return ProfileFragmentArgs(if (containsKey("userId")) {
                    getInt("userId")
                } else {
                    0
                })
            }
        }
    }
}

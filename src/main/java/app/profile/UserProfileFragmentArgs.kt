/*
 * Rebuilds the profile screen's arguments from a Bundle. Only "userId" is read.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserProfileFragmentArgs(val userId: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            // The Bundle's class loader is set before any key is read.
            bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
            val __userId : Int
            // A missing "userId" key yields 0, the same as the constructor default, so a Bundle
            // without it still produces valid args.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = 0
            }
            return UserProfileFragmentArgs(__userId)
        }
    }
}

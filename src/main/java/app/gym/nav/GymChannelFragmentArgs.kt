/*
 * Rebuilds the gym channel destination's two string arguments from a navigation Bundle, failing
 * fast instead of returning partial arguments.
 */
package app.gym.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class GymChannelFragmentArgs(val gymId: String, val channelId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GymChannelFragmentArgs {
            bundle.run {
                // Switches the bundle to this class's own class loader before any value is read
                // from it.
                classLoader = GymChannelFragmentArgs::class.java.classLoader
                return GymChannelFragmentArgs(
                    if (containsKey("gymId")) {
                        getString("gymId")
                            ?: throw IllegalArgumentException("Argument \"gymId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"gymId\" is missing and does not have an android:defaultValue")
                    }, if (containsKey("channelId")) {
                        getString("channelId")
                            ?: throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
                    })
            }
        }
    }
}

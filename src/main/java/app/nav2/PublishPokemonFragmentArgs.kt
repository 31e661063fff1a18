/*
 * Holds a screen's single required addToStorage flag and rebuilds it from the destination's
 * argument Bundle, throwing instead of defaulting when the key is absent.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PublishPokemonFragmentArgs(
    val addToStorage: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublishPokemonFragmentArgs {
            bundle.classLoader = PublishPokemonFragmentArgs::class.java.classLoader
            val __addToStorage : Boolean
            // Checked first because getBoolean returns false for a missing key.
            if (bundle.containsKey("addToStorage")) {
                __addToStorage = bundle.getBoolean("addToStorage")
            } else {
                throw IllegalArgumentException("Required argument \"addToStorage\" is missing and does not have an android:defaultValue")
            }
            return PublishPokemonFragmentArgs(__addToStorage)
        }
    }
}

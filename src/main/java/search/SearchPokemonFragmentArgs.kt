/*
 * Holds the single boolean navigation argument of the search fragment and rebuilds it from a
 * Bundle. When the "storage" key is absent, it falls back to true, the same as the constructor
 * default.
 */
package search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchPokemonFragmentArgs(
    val storage: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPokemonFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its values.
            bundle.classLoader = SearchPokemonFragmentArgs::class.java.classLoader
            val __storage: Boolean
            if (bundle.containsKey("storage")) {
                __storage = bundle.getBoolean("storage")
            } else {
                __storage = true
            }
            return SearchPokemonFragmentArgs(__storage)
        }
    }
}

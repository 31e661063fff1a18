/*
 * Reads the single required resultKey argument for the Pokémon selector dialog from a navigation
 * Bundle and gives it value equality. There is no default, so both a missing key and a key holding
 * null throw IllegalArgumentException, each with a different message.
 */
package app.ui.pokemon

import android.os.Bundle
import androidx.navigation.NavArgs

class PokemonSelectorDialogFragmentArgs(
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PokemonSelectorDialogFragmentArgs {
            // The loader is set before reading so that the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(PokemonSelectorDialogFragmentArgs::class.java.classLoader)
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return PokemonSelectorDialogFragmentArgs(__resultKey)
        }
    }

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PokemonSelectorDialogFragmentArgs

        if (resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is just the key's string hash, consistent with equals comparing only resultKey.
        return resultKey.hashCode()
    }

    override fun toString() = "PokemonSelectorDialogFragmentArgs(resultKey=$resultKey)"
}

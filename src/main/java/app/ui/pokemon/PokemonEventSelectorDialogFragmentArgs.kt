/*
 * Reads the event selector dialog's two required arguments from a navigation Bundle and gives them
 * value equality. fromBundle has no defaults. It throws IllegalArgumentException when the "dex" or
 * "resultKey" key is missing, and also when the resultKey key is present with a null value, so
 * callers must put both keys before navigating.
 */
package app.ui.pokemon

import android.os.Bundle
import androidx.navigation.NavArgs

class PokemonEventSelectorDialogFragmentArgs(
    val dex: Int,
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PokemonEventSelectorDialogFragmentArgs {
            bundle.setClassLoader(PokemonEventSelectorDialogFragmentArgs::class.java.classLoader)
            val __dex : Int
            if (bundle.containsKey("dex")) {
                // getInt returns 0 if the key holds a value of another type, so this code checks
                // only that the key is present.
                __dex = bundle.getInt("dex")
            } else {
                throw IllegalArgumentException("Required argument \"dex\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // The key may exist with a null value, and this separate check keeps the non-null
                // resultKey property from receiving null.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return PokemonEventSelectorDialogFragmentArgs(__dex, __resultKey)
        }
    }

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PokemonEventSelectorDialogFragmentArgs

        if (dex != other.dex) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dex
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString() = "PokemonEventSelectorDialogFragmentArgs(dex=$dex, resultKey=$resultKey)"
}

/*
 * Rebuilds three arguments from a navigation Bundle: a required resultKey string plus an optional
 * move and an optional PokemonAtom. A missing or null resultKey raises IllegalArgumentException,
 * while each optional entry becomes null when its key is absent or holds null.
 */
package app.dorroro

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom

data class SingleFastDorroRoArgs(
    val resultKey: String,
    val selectedFastMove: MoveItem?,
    val pokemon: PokemonAtom?
) : NavArgs {
    override fun toString(): String =
        "SingleFastDorroRoDialogFragmentArgs(resultKey=$resultKey, selectedFastMove=$selectedFastMove, pokemon=$pokemon)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleFastDorroRoArgs {
            bundle.classLoader = SingleFastDorroRoArgs::class.java.classLoader
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __selectedFastMove: MoveItem?
            if (bundle.containsKey("selectedFastMove")) {
                // A constant class check on MoveItem: if it were neither Parcelable nor
                // Serializable, any bundle holding this key would fail with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MoveItem::class.java) || Serializable::class.java.isAssignableFrom(MoveItem::class.java)) {
                    // bundle.get returns the raw stored object; a value of another type throws
                    // ClassCastException here instead of being dropped.
                    __selectedFastMove = bundle.get("selectedFastMove") as MoveItem?
                } else {
                    throw UnsupportedOperationException(MoveItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Absence is not an error here, unlike resultKey; the move simply stays unset.
                __selectedFastMove = null
            }
            val __pokemon: PokemonAtom?
            if (bundle.containsKey("pokemon")) {
                if (Parcelable::class.java.isAssignableFrom(PokemonAtom::class.java) || Serializable::class.java.isAssignableFrom(PokemonAtom::class.java)) {
                    // Same read as the move: a stored null and a missing key both leave pokemon
                    // null.
                    __pokemon = bundle.get("pokemon") as PokemonAtom?
                } else {
                    throw UnsupportedOperationException(PokemonAtom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pokemon = null
            }
            return SingleFastDorroRoArgs(
                __resultKey,
                __selectedFastMove,
                __pokemon
            )
        }
    }
}

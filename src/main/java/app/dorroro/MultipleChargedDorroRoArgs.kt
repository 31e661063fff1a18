/*
 * Rebuilds three arguments from a navigation Bundle: a required string key, a required array of
 * moves and an optional PokemonAtom. Required entries that are absent or null raise
 * IllegalArgumentException; the optional one becomes null when absent.
 */
package app.dorroro

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom

data class MultipleChargedDorroRoArgs(
    val resultKey: String,
    val selectedMoves: Array<MoveItem>,
    val selectedPokemon: PokemonAtom?
) : NavArgs {
    /**
     * contentToString lists the array's elements; plain string templating of an array would print
     * only its type and identity hash.
     */
    override fun toString(): String =
        "MultipleChargedDorroRoDialogFragmentArgs(resultKey=$resultKey, selectedMoves=${selectedMoves.contentToString()}, selectedPokemon=$selectedPokemon)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleChargedDorroRoArgs {
            bundle.classLoader = MultipleChargedDorroRoArgs::class.java.classLoader
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __selectedMoves: Array<MoveItem>?
            if (bundle.containsKey("selectedMoves")) {
                // getParcelableArray yields Parcelable elements, so each is cast to MoveItem; an
                // element of another type throws ClassCastException. An empty array passes, and
                // only a null one is rejected below.
                val selectedMoves = bundle.getParcelableArray("selectedMoves")
                __selectedMoves = selectedMoves?.map {
                    it as MoveItem
                }?.toTypedArray()
                if (__selectedMoves == null) {
                    throw IllegalArgumentException("Argument \"selectedMoves\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedMoves\" is missing and does not have an android:defaultValue")
            }
            val __selectedPokemon: PokemonAtom?
            if (bundle.containsKey("selectedPokemon")) {
                // This check compares fixed classes, so it gives the same answer on every call; it
                // guards the untyped get below.
                if (Parcelable::class.java.isAssignableFrom(PokemonAtom::class.java) || Serializable::class.java.isAssignableFrom(PokemonAtom::class.java)) {
                    // An entry present with a null value yields null, because the cast targets the
                    // nullable type.
                    __selectedPokemon = bundle.get("selectedPokemon") as PokemonAtom?
                } else {
                    throw UnsupportedOperationException(PokemonAtom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedPokemon = null
            }
            return MultipleChargedDorroRoArgs(
                __resultKey,
                __selectedMoves,
                __selectedPokemon
            )
        }
    }
}

/*
 * Navigation action to the multiple charged move selector; its arguments getter packs the result
 * key, the chosen moves and the Pokemon into a new bundle each time it is read.
 */
package hi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.pokemate.R

data class ChargedDorroRoDirections(
    val resultKey: String,
    val selectedMoves: Array<MoveItem>,
    val selectedPokemon: PokemonAtom?
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_multiple_charged_move_selector

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            result.putParcelableArray("selectedMoves", this.selectedMoves)
            // Picks the bundle call by PokemonAtom's class at run time, and a null selectedPokemon
            // is still stored under its key; a type that is neither Parcelable nor Serializable
            // throws here on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(PokemonAtom::class.java)) {
                result.putParcelable("selectedPokemon", this.selectedPokemon as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PokemonAtom::class.java)) {
                result.putSerializable("selectedPokemon", this.selectedPokemon as Serializable?)
            } else {
                throw UnsupportedOperationException(PokemonAtom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

/*
 * Navigation action to the single fast move selector; its arguments getter builds a new bundle
 * with the result key, the chosen fast move and the Pokemon each time it is read.
 */
package hi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.pokemate.R

data class FastDorroRoDirections(
    val resultKey: String,
    val selectedFastMove: MoveItem?,
    val pokemon: PokemonAtom?
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_single_fast_move_selector

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // Each value is put with the Parcelable or Serializable call chosen by its class at
            // run time; null values are still written, so the keys are present even when no move
            // or Pokemon is chosen.
            if (Parcelable::class.java.isAssignableFrom(MoveItem::class.java)) {
                result.putParcelable("selectedFastMove", this.selectedFastMove as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MoveItem::class.java)) {
                result.putSerializable("selectedFastMove", this.selectedFastMove as Serializable?)
            } else {
                throw UnsupportedOperationException(MoveItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Checked apart from the move, so the exception names whichever class cannot be
            // stored.
            if (Parcelable::class.java.isAssignableFrom(PokemonAtom::class.java)) {
                result.putParcelable("pokemon", this.pokemon as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PokemonAtom::class.java)) {
                result.putSerializable("pokemon", this.pokemon as Serializable?)
            } else {
                throw UnsupportedOperationException(PokemonAtom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

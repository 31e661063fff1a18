/*
 * Navigation action to the showdown edit-Pokémon screen, carrying the league and the slot index.
 * The arguments getter stores league as Parcelable or Serializable, whichever League implements.
 * It throws UnsupportedOperationException when League implements neither.
 */
package pvp.showdown

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.battle.matcher.League
import me.pokemate.R

data class ToPvpShowdownEditPokemon(
        val league: League,
        val index: Int
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a League that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(League::class.java)) {
            result.putParcelable("league", this.league as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(League::class.java)) {
            result.putSerializable("league", this.league as Serializable)
        } else {
            throw UnsupportedOperationException(League::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("index", this.index)
        return result
    }

    override val actionId get() = R.id.to_pvp_showdown_edit_pokemon

}

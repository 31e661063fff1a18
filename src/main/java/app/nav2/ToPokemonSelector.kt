/*
 * Navigation action to the pokemon selector; arguments returns a new Bundle per read with
 * resultKey as its single String entry.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPokemonSelector(
    val resultKey: String
) : NavDirections {
    override val actionId = R.id.to_pokemon_selector
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", resultKey)
            return result
        }
}

/*
 * Navigation action to the pokemon event selector; every read of arguments builds a new Bundle
 * holding dex as an Int and resultKey.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPokemonEventSelector(
    val dex: Int,
    val resultKey: String
) : NavDirections {
    override val actionId = R.id.to_pokemon_event_selector
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("dex", dex)
            result.putString("resultKey", resultKey)
            return result
        }
}

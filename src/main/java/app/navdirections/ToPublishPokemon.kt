/*
 * Navigation direction to the publish screen; addToStorage has no default and is written into a
 * new Bundle on each read.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPublishPokemon(
    val addToStorage: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.to_publish_pokemon
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("addToStorage", this.addToStorage)
        return result
    }
}

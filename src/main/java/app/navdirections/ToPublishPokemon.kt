package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

/**
 * addToStorage has no default, so every navigation must choose it explicitly.
 */
data class ToPublishPokemon(
    val addToStorage: Boolean,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_publish_pokemon
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("addToStorage", this.addToStorage)
        return result
    }
}

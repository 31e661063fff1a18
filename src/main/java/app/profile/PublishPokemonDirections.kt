/*
 * Navigation action to the publish screen. The single required flag, "addToStorage", is written as
 * a boolean into a new Bundle on each call.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class PublishPokemonDirections(val addToStorage: Boolean) : NavDirections {

    override fun getActionId(): Int = R.id.to_publish_pokemon

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("addToStorage", addToStorage)
        return result
    }

    override fun toString(): String {
        return "ToPublishPokemon(addToStorage=$addToStorage)"
    }
}

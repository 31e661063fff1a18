/*
 * Describes a navigation action to the publish-Pokemon destination that carries one Boolean flag,
 * addToStorage. Equality, hash and text form all follow that flag, so there are only two distinct
 * values.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToPublishPokemonDirections(val addToStorage: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.to_publish_pokemon

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("addToStorage", addToStorage)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToPublishPokemonDirections) {
            return false
        }
        return addToStorage == other.addToStorage
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, so equal instances always hash alike.
        return if (addToStorage) 1 else 0
    }

    override fun toString(): String {
        return "ToPublishPokemon(addToStorage=$addToStorage)"
    }
}

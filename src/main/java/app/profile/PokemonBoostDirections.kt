/*
 * Navigation action to the boost screen for one PublishedPokemonItem, which is stored under
 * "targetPokemonItem". The Bundle is rebuilt on every getArguments call.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.PublishedPokemonItem
import me.pokemate.R
import java.io.Serializable

data class PokemonBoostDirections(val targetPokemonItem: PublishedPokemonItem) : NavDirections {

    override fun getActionId(): Int = R.id.to_pokemon_boost

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage method depends on which interface PublishedPokemonItem implements, with
        // Parcelable checked first. Implementing neither makes getArguments throw rather than
        // return a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(PublishedPokemonItem::class.java)) {
            result.putParcelable("targetPokemonItem", targetPokemonItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PublishedPokemonItem::class.java)) {
            result.putSerializable("targetPokemonItem", targetPokemonItem as Serializable)
        } else {
            throw UnsupportedOperationException("${PublishedPokemonItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ToPokemonBoost(targetPokemonItem=$targetPokemonItem)"
    }
}

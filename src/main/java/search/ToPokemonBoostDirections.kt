/*
 * Describes navigation along the to_pokemon_boost action, exposing the action id and the Bundle as
 * Kotlin properties.
 */
package search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.PublishedPokemonItem
import me.pokemate.R
import java.io.Serializable

data class ToPokemonBoostDirections(
    val targetPokemonItem: PublishedPokemonItem,
) : NavDirections {
    override val actionId: Int get() = R.id.to_pokemon_boost

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The Bundle is rebuilt on each read. The item goes in as Parcelable if its class allows,
        // otherwise as Serializable, and a class supporting neither makes every arguments read
        // throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PublishedPokemonItem::class.java)) {
            result.putParcelable("targetPokemonItem", this.targetPokemonItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PublishedPokemonItem::class.java)) {
            result.putSerializable("targetPokemonItem", this.targetPokemonItem as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${PublishedPokemonItem::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String = "ToPokemonBoost(targetPokemonItem=$targetPokemonItem)"
}

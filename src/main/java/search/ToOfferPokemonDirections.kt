/*
 * Describes navigation along the to_offer_pokemon action, carrying one published item in its
 * arguments under the key targetPokemonItem.
 */
package search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.PublishedPokemonItem
import me.pokemate.R
import java.io.Serializable

data class ToOfferPokemonDirections(
    val targetPokemonItem: PublishedPokemonItem,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_offer_pokemon

    @Suppress("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class at runtime, and Parcelable wins when both
        // interfaces are implemented. If the type implements neither, every call to getArguments
        // throws, while the action id stays readable.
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

    override fun toString(): String = "ToOfferPokemon(targetPokemonItem=$targetPokemonItem)"
}

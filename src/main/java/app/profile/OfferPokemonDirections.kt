/*
 * Navigation action to the offer screen, which carries the PublishedPokemonItem being offered for
 * under "targetPokemonItem". actionId and arguments are computed each time they are read.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.PublishedPokemonItem
import me.pokemate.R
import java.io.Serializable

data class OfferPokemonDirections(val targetPokemonItem: PublishedPokemonItem) : NavDirections {

    override val actionId: Int get() = R.id.to_offer_pokemon

    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends on the PublishedPokemonItem class, not the value. Parcelable wins
        // over Serializable, and a class with neither throws UnsupportedOperationException
        // whenever arguments is read.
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
        return "ToOfferPokemon(targetPokemonItem=$targetPokemonItem)"
    }
}

/*
 * Navigation directions to the reservation calendar, the counterpart of
 * ReservationCalendarFragmentArgs: the pokemon is written under "pokemon" and popBackToPreviousKey
 * under "popBackToPreviousKey", the same keys fromBundle reads, and instances are compared and
 * hashed by both values.
 */
package reservation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.network.model.ScheduledPokemonItem
import me.pokemate.R

class ToReservationCalendar(
    val pokemon: ScheduledPokemonItem
    , val popBackToPreviousKey: String = ""
) : NavDirections {
    override val actionId: Int get() = R.id.to_reservation_calendar

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // A fresh Bundle is built on every read of arguments; the pokemon goes in as Parcelable if
        // its class implements it, else as Serializable, else the getter throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            bundle.putParcelable("pokemon", this.pokemon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            bundle.putSerializable("pokemon", this.pokemon as Serializable)
        } else {
            throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The default empty key is written too, so fromBundle always finds this entry and never
        // falls back to its own default.
        bundle.putString("popBackToPreviousKey", this.popBackToPreviousKey)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ToReservationCalendar) return false
        if (pokemon != other.pokemon) return false
        if (popBackToPreviousKey != other.popBackToPreviousKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pokemon.hashCode()
        result = 31 * result + popBackToPreviousKey.hashCode()
        return result
    }

    override fun toString(): String =
            "ToReservationCalendar(pokemon=$pokemon, popBackToPreviousKey=$popBackToPreviousKey)"
}

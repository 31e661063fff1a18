/*
 * Packs a ScheduledPokemonItem and a pop-back key as arguments for the reservation-calendar
 * action. getArguments builds a fresh Bundle on each call, and the action id is a fixed resource
 * id.
 */
package app.reservation.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.ScheduledPokemonItem
import me.pokemate.R
import java.io.Serializable

data class ToReservationCalendarDirections(
    val pokemon: ScheduledPokemonItem,
    val popBackToPreviousKey: String
): NavDirections {
    override fun getActionId(): Int = R.id.to_reservation_calendar
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // pokemon is stored as Parcelable when its class implements that interface and as
        // Serializable otherwise. A class that implements neither makes every getArguments call
        // throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            __result.putParcelable("pokemon", this.pokemon as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            __result.putSerializable("pokemon", this.pokemon as Serializable?)
        } else {
            throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("popBackToPreviousKey", this.popBackToPreviousKey)
        return __result
    }

    override fun toString(): String =
        "ToReservationCalendar(pokemon=$pokemon, popBackToPreviousKey=$popBackToPreviousKey)"
}

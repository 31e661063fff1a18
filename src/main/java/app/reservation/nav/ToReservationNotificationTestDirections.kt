/*
 * Carries a pokemon, a reservation slot and a pop-back key to the reservation notification test
 * action. Here actionId and arguments are property getters, so a new Bundle is built every time
 * arguments is read. The values are written in order: pokemon, then slot, then the key.
 */
package app.reservation.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.pokemate.R
import java.io.Serializable

data class ToReservationNotificationTestDirections(
    val pokemon: ScheduledPokemonItem,
    val slot: ReservationSlotItem,
    val popBackToPreviousKey: String
): NavDirections {
    override val actionId: Int get() = R.id.to_reservation_notification_test
    override val arguments: Bundle get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            __result.putParcelable("pokemon", this.pokemon as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            __result.putSerializable("pokemon", this.pokemon as Serializable?)
        } else {
            throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The slot goes through the same Parcelable-then-Serializable choice as pokemon. If slot's
        // class implements neither, the exception is thrown after pokemon has already been
        // written, and the partly filled Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
            __result.putParcelable("slot", this.slot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
            __result.putSerializable("slot", this.slot as Serializable?)
        } else {
            throw UnsupportedOperationException(ReservationSlotItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys pokemon, slot and popBackToPreviousKey are the names
        // ReservationConfirmationFragmentArgs.fromBundle reads. Because the property is non-null,
        // the key is always written with a value.
        __result.putString("popBackToPreviousKey", this.popBackToPreviousKey)
        return __result
    }

    override fun toString(): String =
        "ToReservationNotificationTest(pokemon=$pokemon, slot=$slot, popBackToPreviousKey=$popBackToPreviousKey)"
}

/*
 * Navigation directions to the reservation confirmation screen: the pokemon, the chosen slot, an
 * optional array of selected coupons and popBackToPreviousKey are written to a new Bundle on each
 * read of arguments, and equals, hashCode and toString cover all four values. Unlike in
 * ToReservationCalendar, popBackToPreviousKey has no default and must be passed.
 */
package reservation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.pokemate.R

class ToReservationConfirmation(
    val pokemon: ScheduledPokemonItem
    , val slot: ReservationSlotItem
    , val selectedCoupons: Array<Coupon>?
    , val popBackToPreviousKey: String
) : NavDirections {
    override val actionId: Int get() = R.id.to_reservation_confirmation

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Pokemon and slot each go in as Parcelable if their class implements it, otherwise as
        // Serializable; otherwise the getter throws UnsupportedOperationException before any later
        // entry is written.
        if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            bundle.putParcelable("pokemon", this.pokemon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            bundle.putSerializable("pokemon", this.pokemon as Serializable)
        } else {
            throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
            bundle.putParcelable("slot", this.slot as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
            bundle.putSerializable("slot", this.slot as Serializable)
        } else {
            throw UnsupportedOperationException(ReservationSlotItem::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null coupon array is stored as a null entry under "selectedCoupons".
        bundle.putParcelableArray("selectedCoupons", this.selectedCoupons)
        bundle.putString("popBackToPreviousKey", this.popBackToPreviousKey)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ToReservationConfirmation) return false
        if (pokemon != other.pokemon) return false
        if (slot != other.slot) return false
        if (selectedCoupons != other.selectedCoupons) return false
        if (popBackToPreviousKey != other.popBackToPreviousKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pokemon.hashCode()
        result = 31 * result + slot.hashCode()
        // Each step multiplies the running result by 31 and adds the next field's hash; a null
        // coupon array adds 0.
        result = 31 * result + (selectedCoupons?.contentHashCode() ?: 0)
        result = 31 * result + popBackToPreviousKey.hashCode()
        return result
    }

    override fun toString(): String =
            "ToReservationConfirmation(pokemon=$pokemon, slot=$slot, " +
            "selectedCoupons=${selectedCoupons.contentToString()}, popBackToPreviousKey=$popBackToPreviousKey)"
}

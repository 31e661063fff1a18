/*
 * Navigation action to the reservation confirmation screen, carrying the chosen pokemon item, the
 * reservation slot, an optional coupon array and the key for popping back. Each object argument
 * goes into the Bundle as Parcelable or Serializable, depending on which interface its class
 * implements, checked at runtime. A class implementing neither makes getArguments throw
 * UnsupportedOperationException, so both item types must keep one of these interfaces.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.pokemate.R

private data class ToReservationConfirmation(
    val pokemon: ScheduledPokemonItem,
    val slot: ReservationSlotItem,
    val selectedCoupons: Array<Coupon>?,
    val popBackToPreviousKey: String
) : NavDirections {
    override fun getActionId(): Int = R.id.to_reservation_confirmation

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            result.putParcelable("pokemon", this.pokemon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
            result.putSerializable("pokemon", this.pokemon as Serializable)
        } else {
            throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Same dispatch as for pokemon, checked separately, so the two items may use different
        // Bundle methods.
        if (Parcelable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
            result.putParcelable("slot", this.slot as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
            result.putSerializable("slot", this.slot as Serializable)
        } else {
            throw UnsupportedOperationException(ReservationSlotItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // selectedCoupons may be null and is then stored as a null value under its key.
        result.putParcelableArray("selectedCoupons", this.selectedCoupons)
        result.putString("popBackToPreviousKey", this.popBackToPreviousKey)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToReservationConfirmation) {
            return false
        } else {
            if (pokemon != other.pokemon) {
                return false
            }
            if (slot != other.slot) {
                return false
            }
            if (selectedCoupons != other.selectedCoupons) {
                return false
            }
            return popBackToPreviousKey == other.popBackToPreviousKey
        }
    }

    /**
     * Combines the four field hashes with multiplier 31 in constructor order, using
     * Arrays.hashCode so the coupon array is hashed by contents and a null array contributes 0.
     */
    override fun hashCode(): Int {
        var result = pokemon.hashCode()
        result = 31 * result + slot.hashCode()
        result = 31 * result + Arrays.hashCode(selectedCoupons)
        result = 31 * result + popBackToPreviousKey.hashCode()
        return result
    }

    /**
     * Arrays.toString prints the coupons themselves, or "null" for a null array, rather than an
     * array identity.
     */
    override fun toString(): String {
        return "ToReservationConfirmation(pokemon=" + pokemon + ", slot=" + slot + ", selectedCoupons=" + Arrays.toString(selectedCoupons) + ", popBackToPreviousKey=" + popBackToPreviousKey + ")"
    }
}

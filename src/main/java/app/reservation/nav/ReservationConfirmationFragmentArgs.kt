/*
 * Rebuilds the confirmation screen's four arguments from a navigation Bundle, checking each key
 * before constructing the data class. fromBundle reads the keys in a fixed order (pokemon, slot,
 * selectedCoupons, popBackToPreviousKey) and throws on the first one that fails, so a caller only
 * ever sees one error at a time. Three of the keys must be present in the bundle;
 * popBackToPreviousKey is the only one that may be absent.
 */
package app.reservation.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import java.io.Serializable

data class ReservationConfirmationFragmentArgs(
    val pokemon: ScheduledPokemonItem,
    val slot: ReservationSlotItem,
    val selectedCoupons: Array<Coupon>?,
    val popBackToPreviousKey: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationConfirmationFragmentArgs {
            // The class loader is set before any read so the bundle can find the app's model
            // classes when it unmarshals the stored values.
            bundle.setClassLoader(ReservationConfirmationFragmentArgs::class.java.classLoader)
            val __pokemon : ScheduledPokemonItem?
            if (bundle.containsKey("pokemon")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same answer on every call. A value of some other type stored under the key fails
                // at the cast with ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
                    __pokemon =  bundle.get("pokemon") as ScheduledPokemonItem?
                } else {
                    throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pokemon == null) {
                    throw IllegalArgumentException("Argument \"pokemon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pokemon\" is missing and does not have an android:defaultValue")
            }
            val __slot : ReservationSlotItem?
            if (bundle.containsKey("slot")) {
                if (Parcelable::class.java.isAssignableFrom(ReservationSlotItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
                    __slot =  bundle.get("slot") as ReservationSlotItem?
                } else {
                    throw UnsupportedOperationException(ReservationSlotItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__slot == null) {
                    throw IllegalArgumentException("Argument \"slot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slot\" is missing and does not have an android:defaultValue")
            }
            val __selectedCoupons : Array<Coupon>?
            if (bundle.containsKey("selectedCoupons")) {
                // The key must exist but may hold null, and then the result is a null array.
                // Otherwise each Parcelable element is cast to Coupon, so any element that is not
                // a Coupon throws ClassCastException. The elements are copied into a new
                // Array<Coupon> because getParcelableArray returns Array<Parcelable>.
                __selectedCoupons = bundle.getParcelableArray("selectedCoupons")?.map { it as Coupon }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"selectedCoupons\" is missing and does not have an android:defaultValue")
            }
            val __popBackToPreviousKey : String?
            if (bundle.containsKey("popBackToPreviousKey")) {
                __popBackToPreviousKey = bundle.getString("popBackToPreviousKey")
                if (__popBackToPreviousKey == null) {
                    throw IllegalArgumentException("Argument \"popBackToPreviousKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The empty-string fallback applies only when the key is absent; a key that is
                // present but holds null throws above.
                __popBackToPreviousKey = ""
            }
            return ReservationConfirmationFragmentArgs(__pokemon, __slot, __selectedCoupons, __popBackToPreviousKey)
        }
    }
}

/*
 * Navigation arguments for a reservation slot screen: a scheduled pokemon, its slot and a pop-back
 * key. fromBundle reads each key from a Bundle. It throws IllegalArgumentException when a required
 * key is absent or when any present key holds null. Only popBackToPreviousKey may be absent, and
 * it then falls back to "".
 */
package vh

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import java.io.Serializable

/**
 * popBackToPreviousKey defaults to "" here and again in fromBundle when its key is missing.
 */
data class ReservationSlotArgs(
    val pokemon: ScheduledPokemonItem,
    val slot: ReservationSlotItem,
    val popBackToPreviousKey: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationSlotArgs {
            // Set before any get so that Parcelable values are unparcelled with the app's class
            // loader.
            bundle.setClassLoader(ReservationSlotArgs::class.java.classLoader)
            val __pokemon : ScheduledPokemonItem?
            if (bundle.containsKey("pokemon")) {
                // The check is on the declared class, not on the stored value. If
                // ScheduledPokemonItem were neither Parcelable nor Serializable, every call would
                // throw, whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
                    // A checked cast: a stored value of another class throws ClassCastException
                    // here, before the null check below.
                    __pokemon = bundle.get("pokemon") as ScheduledPokemonItem?
                } else {
                    throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails too, because the property is
                // non-null.
                if (__pokemon == null) {
                    throw IllegalArgumentException("Argument \"pokemon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pokemon\" is missing and does not have an android:defaultValue")
            }
            // Same steps as for pokemon, with the slot key and type.
            val __slot : ReservationSlotItem?
            if (bundle.containsKey("slot")) {
                if (Parcelable::class.java.isAssignableFrom(ReservationSlotItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReservationSlotItem::class.java)) {
                    __slot = bundle.get("slot") as ReservationSlotItem?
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
            val __popBackToPreviousKey : String?
            if (bundle.containsKey("popBackToPreviousKey")) {
                // Bundle.getString returns null both for a stored null and for a value that is not
                // a String, so either case fails below.
                __popBackToPreviousKey = bundle.getString("popBackToPreviousKey")
                if (__popBackToPreviousKey == null) {
                    throw IllegalArgumentException("Argument \"popBackToPreviousKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is the only argument that may be absent from the bundle.
                __popBackToPreviousKey = ""
            }
            return ReservationSlotArgs(__pokemon, __slot, __popBackToPreviousKey)
        }
    }
}

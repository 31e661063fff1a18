/*
 * Rebuilds the reservation calendar's navigation arguments from a Bundle: the pokemon entry is
 * required and must be non-null, while popBackToPreviousKey falls back to an empty string when
 * absent but is rejected if present as null.
 */
package reservation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.network.model.ScheduledPokemonItem

data class ReservationCalendarFragmentArgs(
  val pokemon: ScheduledPokemonItem
  , val popBackToPreviousKey: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReservationCalendarFragmentArgs {
      // The class loader is set before reading so the stored ScheduledPokemonItem can be
      // unparcelled or deserialized with this app's classes.
      bundle.classLoader = ReservationCalendarFragmentArgs::class.java.classLoader
      val pokemon : ScheduledPokemonItem?
      if (bundle.containsKey("pokemon")) {
        // This checks the type, not the value, so it throws UnsupportedOperationException only if
        // ScheduledPokemonItem implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java) || Serializable::class.java.isAssignableFrom(ScheduledPokemonItem::class.java)) {
          pokemon = bundle.get("pokemon") as ScheduledPokemonItem?
        } else {
          throw UnsupportedOperationException(ScheduledPokemonItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (pokemon == null) {
          throw IllegalArgumentException("Argument \"pokemon\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pokemon\" is missing and does not have an android:defaultValue")
      }
      val popBackToPreviousKey : String?
      if (bundle.containsKey("popBackToPreviousKey")) {
        popBackToPreviousKey = bundle.getString("popBackToPreviousKey")
        // A key present with a null value is rejected, unlike a missing key, which yields the
        // empty default.
        if (popBackToPreviousKey == null) {
          throw IllegalArgumentException("Argument \"popBackToPreviousKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        popBackToPreviousKey = ""
      }
      return ReservationCalendarFragmentArgs(pokemon, popBackToPreviousKey)
    }
  }
}

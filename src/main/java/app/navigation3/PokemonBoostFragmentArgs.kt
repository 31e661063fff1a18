/*
 * Rebuilds the argument holder for a destination from its Bundle, requiring one non-null
 * PublishedPokemonItem under the key targetPokemonItem; fromBundle is the only place it reads a
 * Bundle.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.network.model.PublishedPokemonItem
import java.io.Serializable

data class PokemonBoostFragmentArgs(
  val targetPokemonItem: PublishedPokemonItem
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PokemonBoostFragmentArgs {
      // The bundle needs this class loader before any read, so that a parcelled item of an app
      // class can be unmarshalled.
      bundle.setClassLoader(PokemonBoostFragmentArgs::class.java.getClassLoader())
      val __targetPokemonItem : PublishedPokemonItem?
      if (bundle.containsKey("targetPokemonItem")) {
        // The type test is on the class, not on the value, and when it fails the bundle is never
        // read.
        if (Parcelable::class.java.isAssignableFrom(PublishedPokemonItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PublishedPokemonItem::class.java)) {
          __targetPokemonItem = bundle.get("targetPokemonItem") as PublishedPokemonItem?
        } else {
          throw UnsupportedOperationException(PublishedPokemonItem::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__targetPokemonItem == null) {
          throw IllegalArgumentException("Argument \"targetPokemonItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetPokemonItem\" is missing and does not have an android:defaultValue")
      }
      return PokemonBoostFragmentArgs(__targetPokemonItem)
    }
  }
}

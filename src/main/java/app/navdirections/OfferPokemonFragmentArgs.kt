/*
 * Reads the offer screen's one required argument, the published Pokemon item, back out of a
 * navigation Bundle, and fails loudly when the argument is absent or null.
 */
package app.navdirections

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.network.model.PublishedPokemonItem
import java.io.Serializable

data class OfferPokemonFragmentArgs(
    val targetPokemonItem: PublishedPokemonItem,
) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): OfferPokemonFragmentArgs {

            // The class loader is set first so the Bundle can rebuild the app's own item class
            // when unparcelling.
            bundle.setClassLoader(OfferPokemonFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("targetPokemonItem")) {
                val targetPokemonItem: PublishedPokemonItem?
                if (Parcelable::class.java.isAssignableFrom(PublishedPokemonItem::class.java) || Serializable::class.java.isAssignableFrom(PublishedPokemonItem::class.java)) {
                    // The cast accepts null, so an explicit null stored under the key reaches the
                    // check below.
                    targetPokemonItem = bundle.get("targetPokemonItem") as PublishedPokemonItem?
                } else {
                    throw UnsupportedOperationException(PublishedPokemonItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (targetPokemonItem == null) {
                    throw IllegalArgumentException("Argument \"targetPokemonItem\" is marked as non-null but was passed a null value.")
                }
                return OfferPokemonFragmentArgs(targetPokemonItem)
            } else {
                // A Bundle without the key at all ends here, because the argument has no default.
                throw IllegalArgumentException("Required argument \"targetPokemonItem\" is missing and does not have an android:defaultValue")
            }
        }
    }

}

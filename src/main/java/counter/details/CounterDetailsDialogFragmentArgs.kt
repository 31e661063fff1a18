/*
 * Holds the one required navigation argument of the counter details dialog and rebuilds it from a
 * Bundle. fromBundle throws if the "counterInformation" key is missing, if CounterInformation is
 * neither Parcelable nor Serializable, or if the stored value is null. Callers therefore get
 * either a complete args object or an exception, never a partial one.
 */
package counter.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.network.model.CounterInformation

data class CounterDetailsDialogFragmentArgs(
        val counterInformation: CounterInformation
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CounterDetailsDialogFragmentArgs {
            // The class loader is set before any read so that an app class stored in the bundle
            // can be unmarshalled.
            bundle.classLoader = CounterDetailsDialogFragmentArgs::class.java.classLoader
            val __counterInformation : CounterInformation?
            if (bundle.containsKey("counterInformation")) {
                if (Parcelable::class.java.isAssignableFrom(CounterInformation::class.java) ||
                        Serializable::class.java.isAssignableFrom(CounterInformation::class.java)) {
                    __counterInformation = bundle.get("counterInformation") as CounterInformation?
                } else {
                    throw UnsupportedOperationException(CounterInformation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__counterInformation == null) {
                    throw IllegalArgumentException("Argument \"counterInformation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"counterInformation\" is missing and does not have an android:defaultValue")
            }
            return CounterDetailsDialogFragmentArgs(__counterInformation)
        }
    }
}

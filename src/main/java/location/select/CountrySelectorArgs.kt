/*
 * Navigation arguments for the country selector. fromBundle reads a required Mode and a required
 * non-null resultKey, and throws IllegalArgumentException when either is absent or null.
 */
package location.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.geo.CountrySelectorViewModel.Mode

data class CountrySelectorArgs(
    val mode: Mode,
    val resultKey: String
) : NavArgs {

    override fun toString(): String {
        return "CountrySelectorDialogFragmentArgs(mode=$mode, resultKey=$resultKey)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : CountrySelectorArgs {
            bundle.setClassLoader(CountrySelectorArgs::class.java.classLoader)
            val __mode : Mode?
            if (bundle.containsKey("mode")) {
                // Mode is read only if its class is Parcelable or Serializable; an enum counts,
                // since Java enums are Serializable. Otherwise UnsupportedOperationException is
                // thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(Mode::class.java) ||
                        Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                    // Bundle.get returns an untyped value, so it is cast back to Mode; a stored
                    // value of another type fails this cast.
                    __mode = bundle.get("mode") as Mode?
                } else {
                    throw UnsupportedOperationException(Mode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null passes the nullable cast, so it is checked separately here.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return CountrySelectorArgs(__mode, __resultKey)
        }
    }
}

/*
 * Navigation arguments for the state selector. fromBundle rebuilds them from a Bundle, requires
 * countryId and a non-null resultKey, and throws IllegalArgumentException when either is missing.
 */
package location.select

import android.os.Bundle
import androidx.navigation.NavArgs

data class StateSelectorArgs(
    val countryId: Int,
    val resultKey: String
) : NavArgs {

    override fun toString(): String {
        return "StateSelectorDialogFragmentArgs(countryId=$countryId, resultKey=$resultKey)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : StateSelectorArgs {
            // The class loader is set before reading, so any custom class in the bundle is
            // unparcelled with this class's loader.
            bundle.setClassLoader(StateSelectorArgs::class.java.classLoader)
            val __countryId : Int
            if (bundle.containsKey("countryId")) {
                __countryId = bundle.getInt("countryId")
            } else {
                throw IllegalArgumentException("Required argument \"countryId\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // A present key holding null is rejected as well, because resultKey is non-null.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return StateSelectorArgs(__countryId, __resultKey)
        }
    }
}

/*
 * Navigation arguments for the city selector. fromBundle rebuilds them from a Bundle and requires
 * countryId, stateId and resultKey. It throws IllegalArgumentException for any key that is absent,
 * so callers must put all three.
 */
package location.select

import android.os.Bundle
import androidx.navigation.NavArgs

data class CitySelectorArgs(
    val countryId: Int,
    val stateId: Int,
    val resultKey: String
) : NavArgs {

    override fun toString(): String {
        return "CitySelectorDialogFragmentArgs(countryId=$countryId, stateId=$stateId, resultKey=$resultKey)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : CitySelectorArgs {
            // The class loader is set before reading, so any custom class in the bundle is
            // unparcelled with this class's loader.
            bundle.setClassLoader(CitySelectorArgs::class.java.classLoader)
            val __countryId : Int
            if (bundle.containsKey("countryId")) {
                // A present key is read as an Int, and its value is not range-checked.
                __countryId = bundle.getInt("countryId")
            } else {
                throw IllegalArgumentException("Required argument \"countryId\" is missing and does not have an android:defaultValue")
            }
            val __stateId : Int
            if (bundle.containsKey("stateId")) {
                __stateId = bundle.getInt("stateId")
            } else {
                throw IllegalArgumentException("Required argument \"stateId\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // The key may be present but hold null; that is rejected too, because resultKey is
                // non-null.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return CitySelectorArgs(__countryId, __stateId, __resultKey)
        }
    }
}

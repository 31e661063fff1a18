/*
 * Reconstructs this destination's only argument, a required non-null resultKey string, from a
 * Bundle; an absent key and a key holding null each raise IllegalArgumentException rather than
 * yielding an instance.
 */
package app.dorroro

import android.os.Bundle

import androidx.navigation.NavArgs

data class FastDorroRoArgs(
        val resultKey: String
) : NavArgs {
    override fun toString(): String = "FastDorroRoDialogFragmentArgs(resultKey=$resultKey)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastDorroRoArgs {
            // Assigned before reading so any stored objects are unmarshalled with this app's class
            // loader.
            bundle.classLoader = FastDorroRoArgs::class.java.classLoader
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return FastDorroRoArgs(
                    __resultKey
            )
        }
    }
}

/*
 * Rebuilds one destination's arguments, a single required string, from a navigation Bundle;
 * fromBundle throws IllegalArgumentException when the key is absent or maps to null, so callers
 * get either a complete instance or an exception.
 */
package app.dorroro

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChargedDorroRoArgs(
    val resultKey: String
) : NavArgs {
    override fun toString(): String = "ChargedDorroRoDialogFragmentArgs(resultKey=$resultKey)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargedDorroRoArgs {
            // The class loader is set before any read so that values stored in the bundle
            // unmarshal with this app's classes.
            bundle.classLoader = ChargedDorroRoArgs::class.java.classLoader
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return ChargedDorroRoArgs(
                __resultKey
            )
        }
    }
}

/*
 * Reads two required navigation arguments, a result key and a ProxySelectorDefinition, from a
 * Bundle. A missing key or a null value throws IllegalArgumentException. Before reading the
 * definition, it checks that the class is Parcelable or Serializable and throws
 * UnsupportedOperationException otherwise.
 */
package app.selector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.utils.ProxySelectorDefinition
import java.io.Serializable

data class SelectorFragmentArgs(
    val resultKey: String,
    val definition: ProxySelectorDefinition
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectorFragmentArgs {
            bundle.setClassLoader(SelectorFragmentArgs::class.java.getClassLoader())
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // A key that is present but holds null passes containsKey, so null is checked for
                // separately.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __definition : ProxySelectorDefinition?
            if (bundle.containsKey("definition")) {
                // This tests the declared class, not the stored value, so it gives the same answer
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                    // The cast throws ClassCastException if the stored value is some other type.
                    __definition = bundle.get("definition") as ProxySelectorDefinition?
                } else {
                    throw UnsupportedOperationException(ProxySelectorDefinition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null passes the cast, so it is rejected here.
                if (__definition == null) {
                    throw IllegalArgumentException("Argument \"definition\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"definition\" is missing and does not have an android:defaultValue")
            }
            return SelectorFragmentArgs(__resultKey, __definition)
        }
    }
}

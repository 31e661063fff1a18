/*
 * Rebuilds the fragment's typed arguments from a navigation Bundle. gymId is required and must be
 * non-null, or an IllegalArgumentException is thrown. clanLeaveResultKey and navigationSource
 * become null when their keys are absent.
 */
package app.torbetec.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.elite.info.TorbeTecViewModel

data class TorbeTecFragmentArgs(
    val gymId: String,
    val clanLeaveResultKey: String?,
    val navigationSource: TorbeTecViewModel.NavigationSource?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeTecFragmentArgs {

            // Set before any read so that Parcelable or Serializable values are restored with this
            // app's class loader.
            bundle.setClassLoader(TorbeTecFragmentArgs::class.java.classLoader)
            var gymId: String?
            if (bundle.containsKey("gymId")) {
                gymId = bundle.getString("gymId")
                // A present key holding null fails just like a missing one.
                if (gymId == null) {
                    throw IllegalArgumentException("Argument \"gymId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gymId\" is missing and does not have an android:defaultValue")
            }
            var clanLeaveResultKey: String?
            if (!bundle.containsKey("clanLeaveResultKey")) {
                clanLeaveResultKey = null
            } else {
                // A key stored with a null value also yields null here.
                clanLeaveResultKey = bundle.getString("clanLeaveResultKey")
            }
            var navigationSource: TorbeTecViewModel.NavigationSource?
            if (!bundle.containsKey("navigationSource")) {
                navigationSource = null
            } else {
                // This check runs only when the key exists, and an enum passes because Java enums
                // are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(TorbeTecViewModel.NavigationSource::class.java) && !
                    Serializable::class.java.isAssignableFrom(TorbeTecViewModel.NavigationSource::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TorbeTecViewModel.NavigationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // If the stored value has another type, this cast throws ClassCastException.
                navigationSource = bundle.get("navigationSource") as TorbeTecViewModel.NavigationSource?
            }
            return TorbeTecFragmentArgs(gymId = gymId, clanLeaveResultKey = clanLeaveResultKey, navigationSource = navigationSource)
        }
    }
}

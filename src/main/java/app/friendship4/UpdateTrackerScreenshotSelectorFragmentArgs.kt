/*
 * Reads the screenshot selector screen's navigation arguments out of a Bundle, requiring a
 * non-null result key string and a tracker info object. fromBundle first sets the bundle's class
 * loader and then checks each key in turn. It throws on any missing or null value, so callers get
 * either a complete args object or an exception.
 */
package app.friendship4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.network.model.FriendshipTrackerInfo

data class UpdateTrackerScreenshotSelectorFragmentArgs(
    val resultKey: String,
    val info: FriendshipTrackerInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateTrackerScreenshotSelectorFragmentArgs {
            // Set so that a parcelled FriendshipTrackerInfo can be rebuilt with this app's
            // classes.
            bundle.classLoader = UpdateTrackerScreenshotSelectorFragmentArgs::class.java.classLoader
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __info : FriendshipTrackerInfo?
            if (bundle.containsKey("info")) {
                // The type is checked at run time. If it is neither Parcelable nor Serializable,
                // the read fails with UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(FriendshipTrackerInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(FriendshipTrackerInfo::class.java)) {
                    __info = bundle.get("info") as FriendshipTrackerInfo?
                } else {
                    throw UnsupportedOperationException(FriendshipTrackerInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__info == null) {
                    throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            }
            return UpdateTrackerScreenshotSelectorFragmentArgs(__resultKey, __info)
        }
    }
}

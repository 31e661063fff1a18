/*
 * Rebuilds navigation arguments from a Bundle and requires a non-null "source" entry of the view
 * model's Source type.
 */
package app.friendship4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel

data class CreateFriendshipTrackerFragmentArgs(val source: CreateFriendshipTrackerViewModel.Source) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateFriendshipTrackerFragmentArgs {
            // The class loader is set before any read so that a Parcelable Source can be
            // unmarshalled from the bundle.
            bundle.classLoader = CreateFriendshipTrackerFragmentArgs::class.java.classLoader
            val source: CreateFriendshipTrackerViewModel.Source
            if (bundle.containsKey("source")) {
                // Source must be storable in a bundle at all; if it is neither Parcelable nor
                // Serializable, an UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(CreateFriendshipTrackerViewModel.Source::class.java) || Serializable::class.java.isAssignableFrom(CreateFriendshipTrackerViewModel.Source::class.java)) {
                    // A value of another type fails the cast with a ClassCastException, and a
                    // stored null throws IllegalArgumentException.
                    source = bundle["source"] as CreateFriendshipTrackerViewModel.Source? ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CreateFriendshipTrackerViewModel.Source::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return CreateFriendshipTrackerFragmentArgs(source)
        }
    }
}

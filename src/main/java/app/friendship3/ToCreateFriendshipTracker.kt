/*
 * Navigation action to the create friendship tracker destination, carrying the caller's Source in
 * its argument bundle under "source".
 */
package app.friendship3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel
import me.pokemate.R
import java.io.Serializable

data class ToCreateFriendshipTracker(
    val source: CreateFriendshipTrackerViewModel.Source
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_create_friendship_tracker
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable wins when Source implements both interfaces, otherwise Serializable is
            // used. With neither, reading arguments throws UnsupportedOperationException each
            // time.
            when {
                Parcelable::class.java.isAssignableFrom(CreateFriendshipTrackerViewModel.Source::class.java) -> putParcelable("source",
                    this@ToCreateFriendshipTracker.source as Parcelable?)
                Serializable::class.java.isAssignableFrom(CreateFriendshipTrackerViewModel.Source::class.java) -> putSerializable("source",
                    this@ToCreateFriendshipTracker.source as Serializable?)
                else -> throw UnsupportedOperationException(
                    CreateFriendshipTrackerViewModel.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}

/*
 * Navigation action to the update tracker screenshot selector destination, carrying a resultKey
 * string and a FriendshipTrackerInfo.
 */
package app.friendship3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.FriendshipTrackerInfo
import me.pokemate.R
import java.io.Serializable

data class ToUpdateTrackerScreenshotSelector(
    val resultKey: String,
    val info: FriendshipTrackerInfo
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_update_tracker_screenshot_selector
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("resultKey", this@ToUpdateTrackerScreenshotSelector.resultKey)
            // Parcelable is tested before Serializable, so an info type implementing both is
            // parcelled. Enums pass as Serializable, and any other type throws
            // UnsupportedOperationException when arguments is read, not when the action is built.
            when {
                Parcelable::class.java.isAssignableFrom(FriendshipTrackerInfo::class.java) -> putParcelable("info",
                    this@ToUpdateTrackerScreenshotSelector.info as Parcelable?)
                Serializable::class.java.isAssignableFrom(FriendshipTrackerInfo::class.java) -> putSerializable("info",
                    this@ToUpdateTrackerScreenshotSelector.info as Serializable?)
                else -> throw UnsupportedOperationException(
                    FriendshipTrackerInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}

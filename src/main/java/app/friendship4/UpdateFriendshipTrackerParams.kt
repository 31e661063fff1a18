/*
 * Parcelable result of a tracker update: its info, a screenshot flag and the updated interaction
 * day.
 */
package app.friendship4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import me.dravomex.network.model.FriendshipTrackerInfo

@Parcelize
data class UpdateFriendshipTrackerParams(
    val info: FriendshipTrackerInfo,
    val isScreenshot: Boolean,
    val updatedInteractionDay: Int
) : Parcelable

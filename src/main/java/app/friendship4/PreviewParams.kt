/*
 * Parcels the data for a friendship tracker plan preview. Fields are written in a fixed order and
 * read back by position in the same order, so writeToParcel and createFromParcel must change
 * together. The tracker type and plan delegate to their own parcel code. The level is written as
 * an enum name and the booleans as ints.
 */
package app.friendship4

import android.os.Parcel
import android.os.Parcelable
import me.dravomex.friendship.tracker.FriendshipLevel
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerType

data class PreviewParams(
    val trainerId: Int?,
    val trainerName: String,
    val trackerType: FriendshipTrackerType,
    val selectedPlan: FriendshipTrackerPlan,
    val currentFriendshipLevel: FriendshipLevel,
    val remainingDayToSelectedPlan: Int,
    val isTrainerInDravoMex: Boolean,
    val isUpgradePlan: Boolean,
    val isCreatedFromFriends: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A leading 0/1 marks whether the nullable trainer id follows
        if (trainerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(trainerId)
        }
        writeString(trainerName)
        // Type and plan each consume exactly what their own parcel code writes, and the reads that
        // follow depend on that.
        trackerType.writeToParcel(out, flags)
        selectedPlan.writeToParcel(out, flags)
        // Stored by enum name, so a parcel holding a name that no longer matches a constant throws
        // on read.
        writeString(currentFriendshipLevel.name)
        writeInt(remainingDayToSelectedPlan)
        // Each boolean is written as 1 or 0, and on reading any nonzero int counts as true.
        writeInt(if (isTrainerInDravoMex) 1 else 0)
        writeInt(if (isUpgradePlan) 1 else 0)
        writeInt(if (isCreatedFromFriends) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PreviewParams> {
        override fun createFromParcel(parcel: Parcel): PreviewParams = PreviewParams(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            FriendshipTrackerType.CREATOR.createFromParcel(parcel),
            FriendshipTrackerPlan.CREATOR.createFromParcel(parcel),
            enumValueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PreviewParams>(size)
    }
}

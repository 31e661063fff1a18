/*
 * Carries the inputs for screenshot recognition across Android components as a Parcelable. The
 * parcel constructor must read fields in the same order that writeToParcel writes them: the id
 * flag and id, name, tracker type, plan, screenshot, then the collaborative flag as 1 or 0. Any
 * change to one side must also be made to the other.
 */
package app.friendship4

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerType

data class ScreenshotRecogniserParams(
    val friendUserId: Int?,
    val friendName: String?,
    val trackerType: FriendshipTrackerType,
    val plan: FriendshipTrackerPlan,
    val screenshot: Bitmap? = null,
    val isUpdateCollaborativeInteraction: Boolean = false
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the write order: an id
     * of 42 arrives as 1 then 42, and a null id as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        FriendshipTrackerType.CREATOR.createFromParcel(parcel),
        FriendshipTrackerPlan.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ScreenshotRecogniserParams::class.java.classLoader),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional friend id
        if (friendUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(friendUserId)
        }
        parcel.writeString(friendName)
        trackerType.writeToParcel(parcel, flags)
        plan.writeToParcel(parcel, flags)
        parcel.writeParcelable(screenshot, flags)
        parcel.writeInt(if (isUpdateCollaborativeInteraction) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenshotRecogniserParams> {
        override fun createFromParcel(parcel: Parcel): ScreenshotRecogniserParams {
            return ScreenshotRecogniserParams(parcel)
        }

        override fun newArray(size: Int): Array<ScreenshotRecogniserParams?> {
            return arrayOfNulls(size)
        }
    }
}

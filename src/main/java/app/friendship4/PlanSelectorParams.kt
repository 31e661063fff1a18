/*
 * Parcels a tracker type and an optional interaction day. The type is written by its own parcel
 * code, and the nullable day is preceded by a presence flag.
 */
package app.friendship4

import android.os.Parcel
import android.os.Parcelable
import me.dravomex.network.model.FriendshipTrackerType

data class PlanSelectorParams(
    val trackerType: FriendshipTrackerType,
    val interactionDay: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type goes first, so the creator must also read it first, before the flag.
        trackerType.writeToParcel(out, flags)
        // A leading 0/1 marks whether the nullable value follows
        if (interactionDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(interactionDay)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlanSelectorParams> {
        /**
         * For example, day 3 writes the type, then 1, then 3. Reading 1 triggers the second
         * readInt, while a 0 flag is followed by nothing, and the day comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = PlanSelectorParams(
            trackerType = FriendshipTrackerType.CREATOR.createFromParcel(parcel),
            interactionDay = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PlanSelectorParams>(size)
    }
}

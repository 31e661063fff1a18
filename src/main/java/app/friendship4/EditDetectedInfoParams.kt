/*
 * Parcels a trainer name and friendship level, writing the level as its enum constant name.
 */
package app.friendship4

import android.os.Parcel
import android.os.Parcelable
import me.dravomex.friendship.tracker.FriendshipLevel

data class EditDetectedInfoParams(
    val trainerName: String,
    val friendshipLevel: FriendshipLevel
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(trainerName)
        writeString(friendshipLevel.name)
    }

    companion object CREATOR : Parcelable.Creator<EditDetectedInfoParams> {
        /**
         * Reads the fields in write order. A null string fails the non-null assertion, and a name
         * matching no FriendshipLevel constant makes enumValueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = EditDetectedInfoParams(
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<EditDetectedInfoParams>(size)
    }
}

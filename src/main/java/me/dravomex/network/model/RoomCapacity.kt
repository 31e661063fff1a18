/*
 * Lists two room capacity categories, and each constant is parcelled as its name string.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable

enum class RoomCapacity : Parcelable {
    SixGuestsOrMore,
    FiveGuestsOrLess;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<RoomCapacity> {
        override fun createFromParcel(source: Parcel): RoomCapacity {
            // This throws if the string is null or matches no constant name, so renaming a
            // constant breaks parcels written under the old name.
            return RoomCapacity.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<RoomCapacity?> {
            return arrayOfNulls(size)
        }
    }
}

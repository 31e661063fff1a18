/*
 * Defines the two tracker kinds. JSON names them by their SerialName strings, while Android
 * Parcels carry the constant name. writeToParcel and Creator must stay paired, since one writes
 * the name and the other reads it back.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FriendshipTracker types
 */
@Serializable
enum class FriendshipTrackerType(val key: String) : Parcelable {

    @SerialName("personal")
    Personal("personal"),

    @SerialName("collaborative")
    Collaborative("collaborative");

    /**
     * Parcelable implementation
     */

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as Personal, not key. createFromParcel's valueOf matches
        // it exactly, so renaming a constant changes the parceled value.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendshipTrackerType> = Creator()
    }

    class Creator : Parcelable.Creator<FriendshipTrackerType> {

        override fun createFromParcel(parcel: Parcel): FriendshipTrackerType {
            // valueOf throws IllegalArgumentException for an unknown name, and !! throws when the
            // parcel holds null.
            return FriendshipTrackerType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out FriendshipTrackerType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A rating user that can be decoded by kotlinx.serialization and also passed through an Android
 * Parcel. writeToParcel and the nested creator must use the same field order, and the Boolean is
 * stored as 1 or 0.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrideNorRatingUser (
    @SerialName("user_id") val userId: Int? = null,
    val username: String? = null,
    val rate: Int? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        out.writeString(username)
        if (rate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rate)
        }
        out.writeInt(if (isSubscribed) 1 else 0)
    }

    class UserParcelCreator: Parcelable.Creator<BrideNorRatingUser> {
        /**
         * Arguments are read left to right in write order. For example, the ints and string 1, 7,
         * "ann", 0, 1 give userId 7, username "ann", rate null and isSubscribed true.
         */
        override fun createFromParcel(parcel: Parcel): BrideNorRatingUser {
            return BrideNorRatingUser(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(p0: Int): Array<BrideNorRatingUser?> {
            return Array(p0) { null }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrideNorRatingUser> = UserParcelCreator()
    }
}

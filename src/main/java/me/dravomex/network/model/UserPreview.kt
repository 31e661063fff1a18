/*
 * Holds a short user summary that kotlinx.serialization decodes from snake_case JSON keys, and
 * that Android can pass between components as a Parcelable. writeToParcel flattens the fields into
 * a Parcel and CREATOR.createFromParcel rebuilds them, so both must keep the same field order.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPreview(
    @SerialName("id") val id: Int = 0,
    val username: String? = null,
    @SerialName("city_name") val city: String? = null,
    @SerialName("country_name") val country: String? = null,
    @SerialName("state_name") val state: String? = null,
    @SerialName("friendship_code") val welsaLix: String? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(username)
        out.writeString(city)
        out.writeString(country)
        out.writeString(state)
        out.writeString(welsaLix)
        // The Boolean is written to the Parcel as an Int, 1 or 0, and createFromParcel treats any
        // nonzero value as true.
        out.writeInt(
            when (isSubscribed) {
                true -> 1
                false -> 0
            }
        )
    }

    companion object CREATOR: Parcelable.Creator<UserPreview> {
        override fun createFromParcel(parcel: Parcel): UserPreview {
            // Reads the fields in the order they were written: id, then the five nullable strings,
            // then the flag.
            return UserPreview(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserPreview?>(size)
    }
}

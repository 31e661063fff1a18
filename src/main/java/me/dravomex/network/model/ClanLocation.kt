/*
 * A clan location given as latitude, longitude and radius that can be both JSON-serialized and
 * passed in a Parcel, written as three raw doubles.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClanLocation(
    val latitude: Double,
    val longitude: Double,
    val radius: Double
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(radius)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClanLocation> = object : Parcelable.Creator<ClanLocation> {
            // Reads run left to right in write order (latitude, longitude, radius); reordering
            // either side would silently swap the values.
            override fun createFromParcel(parcel: Parcel) = ClanLocation(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<ClanLocation>(size)
        }
    }
}

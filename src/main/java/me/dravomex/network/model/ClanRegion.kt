/*
 * Describes a clan's map region as an optional country code, centre coordinates, a radius and a
 * zoom. It is read from JSON and carried between Android components as a Parcel through
 * hand-written write and read methods.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClanRegion(
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("latitude") val latitude: Double,
    @SerialName("longitude") val longitude: Double,
    @SerialName("radius_km") val radiusKm: Float,
    @SerialName("zoom") val zoom: Float
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * sequence, so reordering either side scrambles the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countryCode)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeFloat(radiusKm)
        out.writeFloat(zoom)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClanRegion> = Creator()
    }

    class Creator : Parcelable.Creator<ClanRegion> {
        override fun createFromParcel(parcel: Parcel): ClanRegion {
            // The positional arguments map to countryCode, latitude, longitude, radiusKm and zoom;
            // a null country code survives the round trip.
            return ClanRegion(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ClanRegion?> {
            return arrayOfNulls(size)
        }
    }
}

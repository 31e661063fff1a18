/*
 * Serializes the boost state as "boosted" or "non_boosted" and passes it between Android
 * components by writing the constant's Kotlin name (not its serial name) into a Parcel, which
 * CREATOR reads back with valueOf.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WeatherBoostState : Parcelable {
    @SerialName("boosted")
    Boosted,
    @SerialName("non_boosted")
    NonBoosted;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeatherBoostState> {
            override fun createFromParcel(parcel: Parcel): WeatherBoostState {
                // Expects the name written by writeToParcel; a null string or an unknown name
                // throws here.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WeatherBoostState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

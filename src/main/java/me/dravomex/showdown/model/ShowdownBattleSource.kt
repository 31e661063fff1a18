/*
 * Battle source enum that serializes through kotlinx.serialization as lowercase serial names and
 * goes into Android Parcels by constant name.
 */
package me.dravomex.showdown.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ShowdownBattleSource : Parcelable {
    @SerialName("ads")
    ADS,

    @SerialName("coin")
    COIN,

    @SerialName("free")
    FREE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the Kotlin constant name, such as "ADS", not the serial name.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowdownBattleSource> = Creator()
    }

    class Creator : Parcelable.Creator<ShowdownBattleSource> {
        override fun createFromParcel(parcel: Parcel): ShowdownBattleSource {
            // Throws on null or a non-constant string, such as "ads".
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShowdownBattleSource?> {
            return arrayOfNulls(size)
        }
    }
}

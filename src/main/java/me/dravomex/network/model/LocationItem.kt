/*
 * Location entry with an id, code and name that can be serialized and passed between Android
 * components as a Parcelable.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LocationItem(
    val id: Int = 0,
    val code: String? = null,
    val name: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel values are read back by position, so this write order must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(code)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationItem> = object : Parcelable.Creator<LocationItem> {
            override fun createFromParcel(parcel: Parcel): LocationItem = with(parcel) {
                LocationItem(
                    readInt(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<LocationItem?> = arrayOfNulls(size)
        }
    }
}

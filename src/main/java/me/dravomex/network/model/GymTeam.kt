/*
 * Defines the three gym teams, read and written in JSON under lowercase names and passed through
 * an Android Parcel as the constant's name string.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GymTeam : Parcelable {
    @SerialName("valor")
    Valor,

    @SerialName("instinct")
    Instinct,

    @SerialName("mystic")
    Mystic;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GymTeam> = object : Parcelable.Creator<GymTeam> {
            // Reads back the name written by writeToParcel, so it expects "Valor", not "valor"; a
            // null or unknown string throws.
            override fun createFromParcel(parcel: Parcel): GymTeam = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<GymTeam?> = arrayOfNulls(size)
        }
    }
}

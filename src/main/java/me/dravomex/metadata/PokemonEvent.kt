/*
 * Holds an event entry that can be decoded with kotlinx.serialization, where the JSON key
 * name_modifier fills nameModifier, and that can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep: id, then name,
 * then a presence flag followed by the nested modifier's own parcel data.
 */
package me.dravomex.metadata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PokemonEvent(
    val id: Int,
    val name: String,
    @SerialName("name_modifier") val nameModifier: NameModifier? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PokemonEvent> = object : Parcelable.Creator<PokemonEvent> {
            override fun createFromParcel(parcel: Parcel) = PokemonEvent(
                parcel.readInt(),
                parcel.readString()!!,
                when (parcel.readInt()) {
                    // A flag of 0 means no modifier was written. Any other flag means the nested
                    // creator reads the modifier from the current parcel position.
                    0 -> null
                    else -> NameModifier.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<PokemonEvent>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        when (val it = nameModifier) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

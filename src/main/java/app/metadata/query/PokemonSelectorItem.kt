/*
 * Carries one selector entry (dex number, optional variant, name) across a Parcel. writeToParcel
 * writes the int dex, then a presence flag with the variant only when it exists, then the name.
 * PokemonSelectorItemCreator reads the same fields back in the same order, and CREATOR exposes it
 * to Android.
 */
package app.metadata.query

import android.os.Parcel
import android.os.Parcelable

data class PokemonSelectorItem(
    val dex: Int,
    val variant: Int?,
    val name: String
) : Parcelable {
    class PokemonSelectorItemCreator : Parcelable.Creator<PokemonSelectorItem> {
        override fun createFromParcel(parcel: Parcel): PokemonSelectorItem {
            return PokemonSelectorItem(
                dex = parcel.readInt(),
                variant = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PokemonSelectorItem?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PokemonSelectorItem> = PokemonSelectorItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(dex)
            // a flag of 1 tells that a variant value follows
            if (variant == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(variant)
            }
            // The name is read back with !!, so a null string in the parcel makes createFromParcel
            // throw.
            writeString(name)
        }
    }
}

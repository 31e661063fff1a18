/*
 * Carries a dex number and a name between Android components through a Parcel, writing dex then
 * name and reading them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PokemonItem(var dex: Int, var name: String) : Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dex)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PokemonItem>{
        /**
         * The !! throws if the parcel holds a null name.
         */
        override fun createFromParcel(parcel: Parcel) = PokemonItem(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int) = Array<PokemonItem?>(size){null}
    }
}

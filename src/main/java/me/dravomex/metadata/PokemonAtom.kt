/*
 * Identifies a Pokémon by dex number and variant index, with the variant defaulting to 0, and
 * parcels them as two plain ints.
 */
package me.dravomex.metadata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PokemonAtom(
  val dex: Int,
  val variant: Int = 0
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(dex)
    out.writeInt(variant)
  }

  class PokemonAtomCreator : Parcelable.Creator<PokemonAtom> {
    /**
     * Arguments are evaluated left to right, so the first int becomes dex, matching writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel): PokemonAtom =
      PokemonAtom(parcel.readInt(), parcel.readInt())

    override fun newArray(size: Int): Array<PokemonAtom?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PokemonAtom> = PokemonAtomCreator()
  }
}

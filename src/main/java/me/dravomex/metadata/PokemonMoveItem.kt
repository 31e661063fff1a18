/*
 * Describes one species form with optional base stats, one or two move types and the IDs of its
 * fast and charged moves, and it can be decoded from JSON and moved through an Android Parcel.
 * Because it is a plain class holding IntArrays, it supplies its own equals, hashCode and toString
 * so that the arrays are compared, hashed and printed by content. CREATOR reads back, field by
 * field, the parcel layout that writeToParcel writes, so both must change together.
 */
package me.dravomex.metadata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Arrays

@Serializable
class PokemonMoveItem(
    val dex: Int,
    val variant: Int?,
    val attack: Int? = null,
    val defense: Int? = null,
    val stamina: Int? = null,
    val type: MoveType,
    val type2: MoveType? = null,
    @SerialName("fast_moves") val fastMoveIds: IntArray,
    @SerialName("charged_moves") val chargedMoveIds: IntArray,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PokemonMoveItem> = object : Parcelable.Creator<PokemonMoveItem> {
            override fun createFromParcel(parcel: Parcel) = PokemonMoveItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                MoveType.valueOf(parcel.readString()!!),
                when (parcel.readInt()) {
                    0 -> null
                    else -> MoveType.valueOf(parcel.readString()!!)
                },
                parcel.createIntArray()!!,
                parcel.createIntArray()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PokemonMoveItem>(size)
        }
    }

    /**
     * Compares every property, using contentEquals for the arrays because == on an IntArray only
     * checks identity. The javaClass check rejects null and subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PokemonMoveItem

        if (dex != other.dex) return false
        if (variant != other.variant) return false
        if (type != other.type) return false
        if (type2 != other.type2) return false
        if (attack != other.attack) return false
        if (defense != other.defense) return false
        if (stamina != other.stamina) return false
        if (!fastMoveIds.contentEquals(other.fastMoveIds)) return false
        if (!chargedMoveIds.contentEquals(other.chargedMoveIds)) return false

        return true
    }

    // Base stats (attack, defense, stamina) are not part of the hash.
    override fun hashCode(): Int {
        // The hashed fields are a subset of the fields that equals checks, so equal items always
        // get equal hashes. A null variant hashes the same as variant 0.
        var result = dex
        result = 31 * result + (variant ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (type2?.hashCode() ?: 0)
        result = 31 * result + fastMoveIds.contentHashCode()
        result = 31 * result + chargedMoveIds.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the array elements, where the default template would show only an
        // identity string.
        return "PokemonMoveItem(dex=$dex, variant=$variant, attack=$attack, defense=$defense, stamina=$stamina, " +
            "type=$type, type2=$type2, fastMoveIds=${Arrays.toString(fastMoveIds)}, " +
            "chargedMoveIds=${Arrays.toString(chargedMoveIds)})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dex)
        when (val it = variant) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        when (val it = attack) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        when (val it = defense) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        when (val it = stamina) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(type.name)
        when (val it = type2) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // The reading side calls createIntArray in this same order, fast moves first.
        parcel.writeIntArray(fastMoveIds)
        parcel.writeIntArray(chargedMoveIds)
    }
}

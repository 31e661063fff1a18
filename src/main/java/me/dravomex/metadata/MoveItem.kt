/*
 * Describes one move, loaded through kotlinx.serialization and passed between Android components
 * as a Parcelable. writeToParcel and ParcelCreator must handle the fields in the same order: id,
 * name, type, then the four optional ints.
 */
package me.dravomex.metadata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.metadata.query.ParcelWriter

@Serializable
data class MoveItem (
    val id: Int,
    val name: LocalizedResource,
    val type: MoveType,
    val bar: Int? = null,
    @SerialName("energy_required")
    val requiredEnergy: Int? = null,
    val power: Int? = null,
    @SerialName("turn")
    val coolDownInTurns: Int? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Delegates to LocalizedResource, which is read back through LocalizedResource.CREATOR in
        // the same position.
        name.writeToParcel(out, flags)
        // Stored by the Kotlin constant name, not its SerialName or id, and read back with
        // valueOf. Renaming a constant makes older parcels throw.
        out.writeString(type.name)
        if (bar == null) {
            // A null writes only the 0 flag and no value, so the reader skips the value read.
            out.writeInt(0)
        } else {
            // The reader takes a nonzero flag followed by the int, so writeFlaggedInt must write
            // that layout.
            ParcelWriter.writeFlaggedInt(out, 1, bar)
        }
        if (requiredEnergy == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, requiredEnergy)
        }
        if (power == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, power)
        }
        if (coolDownInTurns == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, coolDownInTurns)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MoveItem> {
        override fun createFromParcel(parcel: Parcel) : MoveItem {
            // Each optional value is preceded by a presence flag (0 = null)
            return MoveItem(
                parcel.readInt(),
                LocalizedResource.CREATOR.createFromParcel(parcel),
                MoveType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int) : Array<MoveItem?> {
            return arrayOfNulls(size)
        }
    }
}

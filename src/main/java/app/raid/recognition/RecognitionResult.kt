/*
 * Models the outcome of raid recognition: Pending and Failed are stateless singletons, and Success
 * carries the gym name, remaining minutes, optional ids and tier plus a RaidType. Success is
 * Parcelable with a hand-written format, so writeToParcel and CREATOR must keep the same field
 * order.
 */
package app.raid.recognition

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import me.dravomex.raid.recognition.RaidType

sealed class RecognitionResult {
    object Pending : RecognitionResult()
    object Failed : RecognitionResult()
    data class Success(
        val gymName: String,
        val remainingMinutes: Int,
        val dex: Int?,
        val eventId: Int?,
        val variantId: Int?,
        val tier: Int?,
        val raidType: RaidType,
    ) : RecognitionResult(), Parcelable {
        override fun describeContents() = 0

        // Nullable ints are written as a presence flag followed by the value
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(gymName)
            out.writeInt(remainingMinutes)
            if (dex == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(dex) }
            if (eventId == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(eventId) }
            if (variantId == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(variantId) }
            if (tier == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(tier) }
            // RaidType writes itself last, so the reader restores it last through its
            // parcelize-generated creator.
            raidType.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                // Arguments are evaluated left to right, mirroring the writer, so a Success with
                // dex = 25 and eventId = null is read back from the ints 1, 25, 0.
                override fun createFromParcel(parcel: Parcel) = Success(parcel.readString()!!, parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcelableCreator<RaidType>().createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<Success>(size)
            }
        }
    }
}

/*
 * Holds a bounty transaction decoded from JSON by kotlinx.serialization and exposes it through
 * TransactionItem properties, each a plain getter over a constructor value. It also moves between
 * Android components as a Parcelable. writeToParcel emits fields in a fixed order and CREATOR
 * reads them back in that same order, so the two must change together. The nested ExtraInfo
 * applies the same null-flag scheme to its three integers.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only transaction_id is required, since every other field defaults to null, so a payload carrying
 * just the id still decodes.
 */
@Serializable
@SerialName("rating")
data class BountyTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null
) : TransactionItem() {

    @Serializable
    data class ExtraInfo(
        val dex: Int? = null,
        val variant: Int? = null,
        @SerialName("room_id") val roomId: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Each nullable value is preceded by a flag: 0 for null, 1 when present
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dex == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(dex)
            }

            if (variant == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(variant)
            }

            if (roomId == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(roomId)
            }
        }

        companion object CREATOR : Parcelable.Creator<ExtraInfo> {
            override fun createFromParcel(parcel: Parcel): ExtraInfo {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value; a flag of 0 yields null and consumes no value, keeping later reads
                // aligned.
                return ExtraInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ExtraInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These overrides map base properties onto local fields: completed reports cancellable,
     * description the refund status, and expiresAt the refund date.
     */
    override val completed: Boolean?
        get() = cancellable

    override val description: String?
        get() = refundStatus

    override val expiresAt: Long?
        get() = refundDate

    override val quantity: Int?
        get() = amount

    override val timestamp: Long?
        get() = date

    override val type: Int
        get() = id

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value other than the string is preceded by a flag: 0 for null, 1 when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is non-null, so it goes out without a flag and is read first.
        dest.writeInt(id)
        if (amount == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        if (date == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(date)
        }
        if (cancellable == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The boolean is sent as an int, 1 or 0, and the reader treats any nonzero value as
            // true.
            dest.writeInt(if (cancellable) 1 else 0)
        }
        if (refundDate == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(refundDate)
        }

        // No flag is needed here because Parcel.writeString accepts null and readString returns it
        // as null.
        dest.writeString(refundStatus)

        if (refundable == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (refundable) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BountyTransactionItem> {
        override fun createFromParcel(parcel: Parcel): BountyTransactionItem {
            // For example, amount 5 and date null write 1, 5, 0; the flag 1 reads 5, then the flag
            // 0 yields null without reading a long.
            return BountyTransactionItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BountyTransactionItem?> {
            return arrayOfNulls(size)
        }
    }
}

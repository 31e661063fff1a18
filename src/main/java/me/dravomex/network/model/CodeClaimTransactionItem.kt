/*
 * Models a code-claim transaction that kotlinx.serialization decodes from JSON under the
 * "code_claim" name and that Android passes between components as a Parcelable. The
 * TransactionItem overrides are computed getters over the constructor fields, so they add no state
 * of their own. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order with the same presence flags. The nested ExtraInfo is written inline after its own flag.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("code_claim")
data class CodeClaimTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null,
    @SerialName("extra_info") val extraInfo: ExtraInfo? = null,
) : TransactionItem(), Parcelable {

    /**
     * Each getter returns its matching serialized field, so a null amount gives a null quantity.
     */
    override val type: Int get() = id
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    override val completed: Boolean? get() = cancellable
    override val expiresAt: Long? get() = refundDate
    override val description: String? get() = refundStatus

    @Serializable
    data class ExtraInfo(
        @SerialName("event_name") val eventName: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString encodes null by itself, so the single field needs no presence flag.
            dest.writeString(eventName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExtraInfo> {
                override fun createFromParcel(parcel: Parcel) = ExtraInfo(parcel.readString())
                override fun newArray(size: Int): Array<ExtraInfo?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (amount == null) 0 else 1)
        amount?.let { dest.writeInt(it) }
        dest.writeInt(if (date == null) 0 else 1)
        date?.let { dest.writeLong(it) }
        dest.writeInt(if (cancellable == null) 0 else 1)
        cancellable?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (refundDate == null) 0 else 1)
        refundDate?.let { dest.writeLong(it) }
        // refundStatus has no flag because writeString already carries null.
        dest.writeString(refundStatus)
        dest.writeInt(if (refundable == null) 0 else 1)
        refundable?.let { dest.writeInt(if (it) 1 else 0) }
        // The condition is inverted here compared with the lines above, but 1 still means present.
        dest.writeInt(if (extraInfo != null) 1 else 0)
        extraInfo?.let { it.writeToParcel(dest, flags) }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CodeClaimTransactionItem> {
            override fun createFromParcel(parcel: Parcel): CodeClaimTransactionItem {
                val id = parcel.readInt()
                // The flag int is read first, and the value is read only when the flag is nonzero.
                // For example, a null amount wrote just 0, so the next readInt is date's flag.
                val amount = if (parcel.readInt() == 0) null else parcel.readInt()
                val date = if (parcel.readInt() == 0) null else parcel.readLong()
                // Booleans travel as ints, so any nonzero value reads back as true.
                val cancellable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val refundDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val refundStatus = parcel.readString()
                val refundable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // ExtraInfo.CREATOR reads exactly the one string that ExtraInfo.writeToParcel
                // wrote.
                val extraInfo = if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(parcel)
                return CodeClaimTransactionItem(
                    id, amount, date, cancellable, refundDate, refundStatus, refundable, extraInfo
                )
            }

            override fun newArray(size: Int): Array<CodeClaimTransactionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

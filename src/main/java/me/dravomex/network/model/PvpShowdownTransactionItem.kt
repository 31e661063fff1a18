/*
 * Carries one transaction record decoded from JSON and lets Android pass it between components
 * through a Parcel. kotlinx.serialization maps the JSON keys onto the properties inherited from
 * TransactionItem. The Parcel form is hand-written: writeToParcel emits the fields in a fixed
 * order, and createFromParcel must read them back in exactly that order.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("simulator_battle")
data class PvpShowdownTransactionItem(
    @SerialName("transaction_id")
    override val type: Int,
    @SerialName("amount")
    override val quantity: Int? = null,
    @SerialName("date")
    override val timestamp: Long? = null,
    @SerialName("cancellable")
    override val completed: Boolean? = null,
    @SerialName("refund_date")
    override val expiresAt: Long? = null,
    @SerialName("refund_status")
    override val description: String? = null,
    override val refundable: Boolean? = null
) : TransactionItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PvpShowdownTransactionItem> =
            object : Parcelable.Creator<PvpShowdownTransactionItem> {
                // Each conditional reads the presence flag first and reads the value only when the
                // flag is non-zero, so reordering any line shifts every later read.
                override fun createFromParcel(parcel: Parcel): PvpShowdownTransactionItem? {
                    return PvpShowdownTransactionItem(
                        type = parcel.readInt(),
                        quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                        timestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                        completed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        expiresAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                        description = parcel.readString(),
                        refundable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(i: Int): Array<PvpShowdownTransactionItem?>? {
                    return arrayOfNulls(i)
                }
            }
    }

    override fun toString(): String =
        "PvpShowdownTransactionItem(id=$type, amount=$quantity, date=$timestamp, cancellable=$completed, " +
            "refundDate=$expiresAt, refundStatus=$description, refundable=$refundable)"

    override fun describeContents(): Int = 0

    // Each nullable value except the string is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(type)
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        timestamp?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        completed?.let {
            parcel.writeInt(1)
            // For example, completed = false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        expiresAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // writeString and readString carry null themselves, so description needs no flag.
        parcel.writeString(description)
        refundable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}

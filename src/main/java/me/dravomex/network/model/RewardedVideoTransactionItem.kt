/*
 * Models a rewarded-video transaction that serializes under its own type name and can also travel
 * through an Android Parcel. The getters re-expose the serialized fields under TransactionItem's
 * property names. writeToParcel and CREATOR must agree field by field, because the parcel holds
 * only positional values and no field names.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("watch_video")
data class RewardedVideoTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null
) :
    TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    override val type: Int get() = id


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Each nullable field is written as a 0/1 presence flag, followed by the value only when
        // present: amount 5 writes 1 then 5, while null writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date)
        }
        if (cancellable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are written as ints, 1 for true and 0 for false, to match the readInt() !=
            // 0 decoding in CREATOR.
            parcel.writeInt(if (cancellable) 1 else 0)
        }
        if (refundDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(refundDate)
        }
        // No presence flag is needed here, because writeString stores null itself and readString
        // returns it.
        parcel.writeString(refundStatus)
        if (refundable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refundable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedVideoTransactionItem> =
            object : Parcelable.Creator<RewardedVideoTransactionItem> {
                override fun createFromParcel(parcel: Parcel): RewardedVideoTransactionItem {
                    // Arguments are read in exactly the order writeToParcel wrote them, and each
                    // if reads the flag before the value. Reordering either side shifts every
                    // later value.
                    return RewardedVideoTransactionItem(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<RewardedVideoTransactionItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

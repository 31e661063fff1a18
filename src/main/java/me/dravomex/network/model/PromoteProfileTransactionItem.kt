/*
 * Holds a profile-promotion transaction that kotlinx.serialization decodes from JSON, and moves it
 * through an Android Parcel with hand-written writers and creators. Getters expose its serialized
 * fields under the TransactionItem property names. A Parcel is read back purely by position, so
 * writeToParcel and CREATOR must handle the fields in the same order with the same presence flags.
 * ExtraInfo is written inline after its own flag, and its coupons follow as a counted list.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.TransactionSubscriptionBenefit

@Serializable
@SerialName("promote_user")
data class PromoteProfileTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null,
    @SerialName("extra_info") val extraInfo: ExtraInfo? = null
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    /**
     * type returns the transaction id itself, so id 42 gives type 42.
     */
    override val type: Int get() = id

    @Serializable
    data class ExtraInfo(
        val coupons: List<Coupon>? = null,
        @SerialName("sub_benefit") val subscriptionBenefit: TransactionSubscriptionBenefit? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Coupons are written as a flag (0 for null, 1 for present), then a count, then each
         * coupon inline with no class name. Two coupons therefore give 1, 2, coupon, coupon.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            val value = coupons
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(value.size)
                for (item in value) item.writeToParcel(out,flags)
            }
            // writeParcelable writes the benefit's class name first, which lets readParcelable
            // find its creator through the class loader; a null benefit is written and read back
            // as null.
            out.writeParcelable(subscriptionBenefit, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraInfo> = object : Parcelable.Creator<ExtraInfo> {
                override fun createFromParcel(input: Parcel): ExtraInfo {
                    val coupons = if (input.readInt() == 0) null else {
                        // List(n) calls the Coupon creator n times in order, so coupons are read
                        // in the order they were written. An empty list goes out as 1, 0 and comes
                        // back empty rather than null.
                        List(input.readInt()) { parcelableCreator<Coupon>().createFromParcel(input) }
                    }
                    return ExtraInfo(
                        coupons = coupons,
                        subscriptionBenefit =
                        input.readParcelable(ExtraInfo::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<ExtraInfo?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val amountValue = amount
        if (amountValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amountValue)
        }
        val dateValue = date
        if (dateValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dateValue)
        }
        val cancellableValue = cancellable
        if (cancellableValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (cancellableValue) 1 else 0)
        }
        val refundDateValue = refundDate
        if (refundDateValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(refundDateValue)
        }
        // writeString marks null itself, so refundStatus has no separate presence flag, and
        // readString mirrors it.
        out.writeString(refundStatus)
        val refundableValue = refundable
        if (refundableValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (refundableValue) 1 else 0)
        }
        // ExtraInfo is written inline without a class name, so reading must call ExtraInfo.CREATOR
        // directly rather than readParcelable.
        val value = extraInfo
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            value.writeToParcel(out,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoteProfileTransactionItem> =
            object : Parcelable.Creator<PromoteProfileTransactionItem> {
                // Named arguments are evaluated in source order, so these reads follow the write
                // order; reordering either side shifts every later field. A nonzero stored flag
                // reads back as true.
                override fun createFromParcel(input: Parcel): PromoteProfileTransactionItem? {
                    return PromoteProfileTransactionItem(
                        id = input.readInt(),
                        amount = if (input.readInt() == 0) null else input.readInt(),
                        date = if (input.readInt() == 0) null else input.readLong(),
                        cancellable = if (input.readInt() == 0) null else input.readInt() != 0,
                        refundDate = if (input.readInt() == 0) null else input.readLong(),
                        refundStatus = input.readString(),
                        refundable = if (input.readInt() == 0) null else input.readInt() != 0,
                        extraInfo = if (input.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(input)
                    )
                }

                override fun newArray(size: Int): Array<PromoteProfileTransactionItem?> = arrayOfNulls(size)
            }
    }
}

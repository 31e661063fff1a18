/*
 * Models one daily-free-coin transaction: kotlinx.serialization decodes it from JSON under the
 * "daily_free_coin" serial name, and Android's Parcel mechanism carries it between components.
 * TransactionItem's inherited properties are answered from the constructor fields, some under
 * different names. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable primitive and the nested ExtraInfo is preceded by an int presence flag.
 * refundStatus has no flag. ExtraInfo wraps an optional subscription benefit and parcels itself.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import me.dravomex.subscription.model.TransactionSubscriptionBenefit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the discriminator value kotlinx.serialization matches when decoding this
 * class polymorphically; the missing JSON keys fall back to the null defaults below.
 */
@Serializable
@SerialName(value = "daily_free_coin")
class DailyFreeCoinTransactionItem(
    @SerialName("transaction_id") val transactionId: Int,
    private val amount: Int? = null,
    private val date: Long? = null,
    private val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null,
    @SerialName("extra_info") val extraInfo: ExtraInfo? = null,
) : TransactionItem() {
    /**
     * type is backed by transactionId, quantity by amount and timestamp by date, so each stays
     * null exactly when the JSON omitted the matching key.
     */
    override val type: Int get() = transactionId
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date

    /**
     * These three reuse the refund and cancel fields, so callers reading expiresAt, description or
     * completed get refundDate, refundStatus and cancellable.
     */
    override val expiresAt: Long? get() = refundDate
    override val description: String? get() = refundStatus
    override val completed: Boolean? get() = cancellable

    /**
     * Equality checks all eight constructor values, private ones included, and hashCode folds in
     * the same set so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyFreeCoinTransactionItem) return false

        if (transactionId != other.transactionId) return false
        if (amount != other.amount) return false
        if (date != other.date) return false
        if (cancellable != other.cancellable) return false
        if (refundDate != other.refundDate) return false
        if (refundStatus != other.refundStatus) return false
        if (refundable != other.refundable) return false
        if (extraInfo != other.extraInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step computes 31 * result + field hash, with null counting as 0; for example, id 5
        // with amount 10 gives 31 * 5 + 10 = 165 before date is folded in.
        var result = transactionId
        result = 31 * result + (amount ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (cancellable?.hashCode() ?: 0)
        result = 31 * result + (refundDate?.hashCode() ?: 0)
        result = 31 * result + (refundStatus?.hashCode() ?: 0)
        result = 31 * result + (refundable?.hashCode() ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DailyFreeCoinTransactionItem(" +
                "id=$transactionId, amount=$amount, date=$date, " +
                "cancellable=$cancellable, " +
                "refundDate=$refundDate, refundStatus=$refundStatus, " +
                "refundable=$refundable, extraInfo=$extraInfo)"
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of writes here must match the order of reads in createFromParcel field by field; a
     * new field needs the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transactionId)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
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
            parcel.writeInt(if (cancellable) 1 else 0)
        }
        if (refundDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(refundDate)
        }
        // writeString records null itself, so no presence flag is written, and the reader uses
        // readString in the same slot.
        parcel.writeString(refundStatus)
        if (refundable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refundable) 1 else 0)
        }
        if (extraInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ExtraInfo is written inline without a class name, so the reader calls
            // ExtraInfo.CREATOR directly after reading the flag.
            extraInfo.writeToParcel(parcel, flags)
        }
    }

    @Serializable
    class ExtraInfo(
        @SerialName("sub_benefit") val subscriptionBenefit: TransactionSubscriptionBenefit? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraInfo> =
                object : Parcelable.Creator<ExtraInfo> {
                    override fun newArray(size: Int): Array<ExtraInfo?> {
                        return arrayOfNulls(size)
                    }

                    // Reads back the single value written by writeParcelable, resolving the
                    // benefit's class through this class's loader.
                    override fun createFromParcel(parcel: Parcel): ExtraInfo {
                        return ExtraInfo(
                            parcel.readParcelable(ExtraInfo::class.java.classLoader),
                        )
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExtraInfo) return false

            if (subscriptionBenefit != other.subscriptionBenefit) return false

            return true
        }

        override fun hashCode(): Int {
            return subscriptionBenefit?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ExtraInfo(subscriptionBenefit=$subscriptionBenefit)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores the class name before the contents and handles a null benefit
            // itself, so no separate presence flag is needed.
            parcel.writeParcelable(subscriptionBenefit, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyFreeCoinTransactionItem> =
            object : Parcelable.Creator<DailyFreeCoinTransactionItem> {
                override fun newArray(size: Int): Array<DailyFreeCoinTransactionItem?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): DailyFreeCoinTransactionItem {
                    // Reads follow the write order; for example, a null amount with date 1000
                    // consumes flag 0, then flag 1, then the long 1000.
                    return DailyFreeCoinTransactionItem(
                        transactionId = parcel.readInt(),
                        amount = run { if (parcel.readInt() == 0) null else parcel.readInt() },
                        date = run { if (parcel.readInt() == 0) null else parcel.readLong() },
                        cancellable = run { if (parcel.readInt() == 0) null else parcel.readInt() != 0 },
                        refundDate = run { if (parcel.readInt() == 0) null else parcel.readLong() },
                        refundStatus = parcel.readString(),
                        refundable = run { if (parcel.readInt() == 0) null else parcel.readInt() != 0 },
                        extraInfo = run {
                            // Flag 0 yields a null extraInfo without consuming further data.
                            if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(
                                parcel,
                            )
                        },
                    )
                }
            }
    }
}

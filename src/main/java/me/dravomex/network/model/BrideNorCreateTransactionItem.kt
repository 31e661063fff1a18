/*
 * Models a transaction entry that is decoded from JSON with kotlinx.serialization and passed
 * between Android components as a Parcelable. The outer item holds an id, an amount, dates, flags,
 * a refund status and optional extra info. ExtraInfo nests coupons and a subscription benefit, and
 * Cost is a name/cost pair with its own parcel layout. Each class writes its fields to a Parcel in
 * a fixed order, and its Creator reads them back in exactly that order. The TransactionItem
 * overrides expose the stored fields under the parent's property names.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.TransactionSubscriptionBenefit

/**
 * The class-level SerialName is the name kotlinx.serialization records for this subclass, which is
 * how it is told apart from other TransactionItem types when the parent is serialized
 * polymorphically.
 */
@Serializable
@SerialName("create_room")
class BrideNorCreateTransactionItem(
    @SerialName("transaction_id")
    val transactionId: Int,
    @SerialName("amount")
    val amount: Int? = null,
    @SerialName("date")
    val date: Long? = null,
    @SerialName("cancellable")
    val cancellable: Boolean? = null,
    @SerialName("refund_date")
    val refundDate: Long? = null,
    @SerialName("refund_status")
    val refundStatus: String? = null,
    @SerialName("refundable")
    override val refundable: Boolean? = null,
    @SerialName("extra_info")
    val extraInfo: ExtraInfo? = null
) : TransactionItem() {
    /**
     * Optional payload nested under extra_info; every field may be absent in JSON and then stays
     * null.
     */
    @Serializable
    class ExtraInfo(
        @SerialName("coupons")
        val coupons: List<Coupon>? = null,
        @SerialName("sub_benefit")
        val subscriptionBenefit: TransactionSubscriptionBenefit? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is a presence flag, then the coupon count and each coupon, then the benefit;
         * createFromParcel must read these in the same order or every later field shifts.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (coupons == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // An empty list still writes flag 1 and size 0, so it reads back as an empty list
                // rather than null.
                dest.writeInt(coupons.size)
                coupons.forEach { it.writeToParcel(dest, flags) }
            }
            // writeParcelable records the concrete class name with the value, so the reader needs
            // a class loader that can resolve TransactionSubscriptionBenefit.
            dest.writeParcelable(subscriptionBenefit, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExtraInfo) return false

            if (coupons != other.coupons) return false
            if (subscriptionBenefit != other.subscriptionBenefit) return false

            return true
        }

        override fun hashCode(): Int {
            // List hashCode is element-based, so two ExtraInfo objects with equal coupons and
            // benefit hash alike, matching equals.
            var result = coupons?.hashCode() ?: 0
            result = 31 * result + (subscriptionBenefit?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExtraInfo(coupons=$coupons, subscriptionBenefit=$subscriptionBenefit)"
        }

        class ExtraInfoCreator : Parcelable.Creator<ExtraInfo> {
            override fun createFromParcel(parcel: Parcel): ExtraInfo {
                val coupons: ArrayList<Coupon>?
                if (parcel.readInt() == 0) {
                    coupons = null
                } else {
                    // The size was written just before the coupons, so it sizes the list exactly
                    // and drives the number of coupon reads.
                    val size = parcel.readInt()
                    coupons = ArrayList(size)
                    // Coupons are written without a class-name header, so each is rebuilt directly
                    // through Coupon's own creator.
                    repeat(size) { coupons.add(parcelableCreator<Coupon>().createFromParcel(parcel)) }
                }
                val subscriptionBenefit =
                    parcel.readParcelable<TransactionSubscriptionBenefit>(ExtraInfo::class.java.classLoader)
                return ExtraInfo(coupons, subscriptionBenefit)
            }

            override fun newArray(size: Int): Array<ExtraInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraInfo> = ExtraInfoCreator()
        }
    }

    /**
     * Pair of a display name and an integer cost, both optional in JSON.
     */
    @Serializable
    class Cost(
        @SerialName("name")
        val name: String? = null,
        @SerialName("cost")
        val cost: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * For cost 7 the parcel holds the name string, then 1, then 7; for null cost it holds the
         * name string, then 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            // A leading 1 marks that the cost follows; a lone 0 stands for null.
            dest.writeInt(
                run {
                    if (cost == null) {
                        0
                    } else {
                        dest.writeInt(1)
                        cost
                    }
                })
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cost) return false

            if (name != other.name) return false
            if (cost != other.cost) return false

            return true
        }

        /**
         * Example: name null and cost 7 gives 31 * 0 + 7 = 7.
         */
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (cost?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return buildString {
                append("Cost(name=").append(name).append(", cost=").append(cost).append(')')
            }
        }

        class CostCreator : Parcelable.Creator<Cost> {
            override fun createFromParcel(parcel: Parcel): Cost {
                // Kotlin evaluates arguments left to right, so the flag is read before the cost,
                // matching the write order.
                return Cost(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<Cost?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cost> = CostCreator()
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: transactionId, then each nullable value as a 0/1 flag
     * followed by the value only when the flag is 1. Booleans go as ints 1 or 0, so
     * cancellable=false writes 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(transactionId)
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(date)
        }
        if (cancellable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cancellable) 1 else 0)
        }
        if (refundDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(refundDate)
        }
        // writeString handles null itself, so refundStatus needs no separate flag.
        dest.writeString(refundStatus)
        if (refundable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (refundable) 1 else 0)
        }
        if (extraInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // ExtraInfo writes its own fields inline here, with no class-name header, so the
            // creator must use ExtraInfo.CREATOR directly.
            extraInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * The parent's generic properties map onto this item's fields: quantity to amount, completed
     * to cancellable, timestamp to date, type to transactionId, expiresAt to refundDate and
     * description to refundStatus.
     */
    override val quantity: Int?
        get() = amount

    override val completed: Boolean?
        get() = cancellable

    override val timestamp: Long?
        get() = date

    override val type: Int
        get() = transactionId

    override val expiresAt: Long?
        get() = refundDate

    override val description: String?
        get() = refundStatus

    /**
     * Compares all eight constructor fields; ExtraInfo is compared through its own equals, so
     * content rather than identity decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrideNorCreateTransactionItem) return false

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

    /**
     * Same 31-multiplier chain as the nested classes, starting from transactionId and adding 0 for
     * each null field.
     */
    override fun hashCode(): Int {
        var result = transactionId
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (cancellable?.hashCode() ?: 0)
        result = 31 * result + (refundDate?.hashCode() ?: 0)
        result = 31 * result + (refundStatus?.hashCode() ?: 0)
        result = 31 * result + (refundable?.hashCode() ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BrideNorCreateTransactionItem(id=").append(transactionId)
                .append(", amount=").append(amount).append(", date=")
                .append(date).append(", cancellable=").append(cancellable)
                .append(", refundDate=").append(refundDate)
                .append(", refundStatus=").append(refundStatus)
                .append(", refundable=").append(refundable)
                .append(", extraInfo=").append(extraInfo).append(')')
        }
    }

    class BrideNorCreateTransactionItemCreator : Parcelable.Creator<BrideNorCreateTransactionItem> {
        /**
         * Arguments are read left to right in the order writeToParcel wrote them; each flag read
         * decides whether the next value is read or null is passed.
         */
        override fun createFromParcel(parcel: Parcel): BrideNorCreateTransactionItem {
            return BrideNorCreateTransactionItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) ExtraInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Parcel uses this to allocate typed arrays of this class; entries start null.
         */
        override fun newArray(size: Int): Array<BrideNorCreateTransactionItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Static CREATOR field through which Android rebuilds this item from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrideNorCreateTransactionItem> =
            BrideNorCreateTransactionItemCreator()
    }
}

/*
 * Holds one serialized "twitter_share" transaction record and exposes it through the
 * TransactionItem properties, mapping each base property onto one of its own fields. The same
 * object can also travel through an Android Parcel: writeToParcel emits the fields in declaration
 * order and CREATOR.createFromParcel reads them back in exactly that order, so the two methods
 * must change together. Each nullable number or boolean is written as a presence flag (0 for null,
 * 1 otherwise) followed by its value, while the string relies on the Parcel's own null handling.
 * The nested ExtraInfo carries a single optional tweet link with the same serialization and parcel
 * support.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("twitter_share")
data class TwitterShareTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null
) : TransactionItem(), Parcelable {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    override val type: Int get() = id

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterShareTransactionItem> =
            object : Parcelable.Creator<TwitterShareTransactionItem> {
                override fun createFromParcel(source: Parcel): TwitterShareTransactionItem {
                    // Arguments are read positionally in constructor order: a flag of 0 yields
                    // null without consuming a value, a flag of 1 reads the value that follows,
                    // and booleans come back from an Int where any nonzero value means true.
                    return TwitterShareTransactionItem(
                        source.readInt(),
                        source.readInt().let { if (it == 0) null else source.readInt() },
                        source.readInt().let { if (it == 0) null else source.readLong() },
                        source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                        source.readInt().let { if (it == 0) null else source.readLong() },
                        source.readString(),
                        source.readInt().let { if (it == 0) null else source.readInt() != 0 }
                    )
                }

                override fun newArray(size: Int): Array<TwitterShareTransactionItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // For example, an amount of 7 writes 1 then 7, while a null amount writes only 0, which is
        // the layout createFromParcel expects.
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
        // No presence flag here, because writeString records null itself and readString returns
        // it.
        dest.writeString(refundStatus)
        if (refundable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (refundable) 1 else 0)
        }
    }

    /**
     * ExtraInfo parcels only tweetLink, so its writer and reader each handle exactly one string.
     */
    @Serializable
    data class ExtraInfo(
        @SerialName("tweet_link") val tweetLink: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraInfo> = object : Parcelable.Creator<ExtraInfo> {
                override fun createFromParcel(source: Parcel): TwitterShareTransactionItem.ExtraInfo =
                    TwitterShareTransactionItem.ExtraInfo(
                        source.readString()
                    )

                override fun newArray(size: Int): Array<TwitterShareTransactionItem.ExtraInfo?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tweetLink)
        }
    }
}

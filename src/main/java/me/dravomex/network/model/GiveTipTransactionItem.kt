/*
 * Models a tip transaction decoded from JSON and tagged "give_tip" for polymorphic decoding as a
 * TransactionItem. It is also Parcelable, so it can be passed between Android components. Only the
 * id must be present; every other field defaults to null.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("give_tip")
data class GiveTipTransactionItem(
    @SerialName("transaction_id")
    val id: Int,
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
    val extraInfo: ExtraInfo? = null,
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    /**
     * type is the one non-nullable mapping, because id has no default and must appear in the JSON.
     */
    override val type: Int get() = id


    /**
     * Nested object read from "extra_info"; each of its three keys may be missing independently.
     */
    @Parcelize
    @Serializable
    data class ExtraInfo(
        @SerialName("dex") val dex: Int? = null,
        @SerialName("variant") val variant: Int? = null,
        @SerialName("room_id") val roomId: Int? = null,
    ) : Parcelable
}

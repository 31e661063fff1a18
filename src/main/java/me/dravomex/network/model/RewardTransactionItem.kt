/*
 * Models a reward transaction that is decoded from JSON and passed between Android components as a
 * Parcelable, exposing its wire-named fields through TransactionItem's members by way of getters.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When TransactionItem is decoded polymorphically, the discriminator value reward selects this
 * class.
 */
@Serializable
@SerialName("reward")
@Parcelize
data class RewardTransactionItem(
    @SerialName("transaction_id")
    val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date")
    val refundDate: Long? = null,
    @SerialName("refund_status")
    val refundStatus: String? = null,
    override val refundable: Boolean? = null,
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    /**
     * type returns the transaction id, which is the only required field, so it is never null.
     */
    override val type: Int get() = id

    @Serializable
    @Parcelize
    data class ExtraInfo(
        val title: String? = null,
        val content: String? = null,
    ) : Parcelable
}

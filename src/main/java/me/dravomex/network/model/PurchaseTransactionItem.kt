/*
 * Holds one purchase transaction decoded from JSON under snake_case keys and passable as a
 * Parcelable, with only the transaction id required and every other field defaulting to null. It
 * overrides TransactionItem's generic properties by forwarding each to its matching purchase
 * field.
 */
package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name "purchase" identifies this subtype when TransactionItem is handled
 * polymorphically.
 */
@Parcelize
@Serializable
@SerialName("purchase")
data class PurchaseTransactionItem(
    @SerialName(value = "transaction_id")
    val id: Int,
    @SerialName(value = "amount")
    val amount: Int? = null,
    @SerialName(value = "date")
    val date: Long? = null,
    @SerialName(value = "cancellable")
    val cancellable: Boolean? = null,
    @SerialName(value = "refund_date")
    val refundDate: Long? = null,
    @SerialName(value = "refund_status")
    val refundStatus: String? = null,
    @SerialName(value = "refundable")
    override val refundable: Boolean? = null
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    /**
     * Type reports the transaction id, so it is never null even when every optional field is
     * absent.
     */
    override val type: Int get() = id
}

/*
 * Models a transaction decoded from JSON and parcelable between Android components, exposed
 * through TransactionItem by mapping its own fields onto that type's abstract properties. Only id
 * and typeName are required; any other absent key decodes to null.
 */
package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OtherTransactionItem(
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
    @SerialName("type") val typeName: String
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    /**
     * Values pass through unchanged, so a null refund_status gives a null description.
     */
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    /**
     * type reports the transaction id, not typeName: transaction_id 42 yields type 42.
     */
    override val type: Int get() = id
}

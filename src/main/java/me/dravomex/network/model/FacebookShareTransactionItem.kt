/*
 * Decodes a transaction record tagged facebook_share and presents it as a TransactionItem, whose
 * properties are getters over the serialized fields, so nothing is stored twice. Every field
 * except transaction_id may be missing and decodes to null.
 */
package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("facebook_share")
@Parcelize
data class FacebookShareTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null,
) : TransactionItem() {
    // TransactionItem's names for the serialized fields
    override val completed: Boolean? get() = cancellable
    override val description: String? get() = refundStatus
    override val expiresAt: Long? get() = refundDate
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    /**
     * The type reports the transaction id, not a fixed kind code.
     */
    override val type: Int get() = id
}

/*
 * Describes a PvP room purchase transaction with the serial name "create_pvp_room" and exposes its
 * fields through TransactionItem's shared names, so generic transaction code reads cancellable as
 * completed, refund status as description and the transaction id as type.
 */
package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("create_pvp_room")
data class PvpMatcherTransactionItem(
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
     * type is the only non-null mapping because id is required; every other mapped value stays
     * null when its JSON key is absent.
     */
    override val type: Int get() = id
}

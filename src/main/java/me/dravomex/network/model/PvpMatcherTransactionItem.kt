package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic TransactionItem decoding picks this class by the serial name "create_pvp_room"; only
 * transaction_id is required, and missing fields stay null.
 */
@Parcelize
@Serializable
@SerialName("create_pvp_room")
data class PvpMatcherTransactionItem(
    @SerialName("transaction_id")
    override val id: Int,
    override val amount: Int? = null,
    override val date: Long? = null,
    override val cancellable: Boolean? = null,
    @SerialName("refund_date")
    override val refundDate: Long? = null,
    @SerialName("refund_status")
    override val refundStatus: String? = null,
    override val refundable: Boolean? = null,
) : TransactionItem()

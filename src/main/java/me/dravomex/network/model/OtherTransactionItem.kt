package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only transaction_id and type are required; type is read from key "type", and any other absent
 * field decodes as null.
 */
@Parcelize
@Serializable
data class OtherTransactionItem(
    @SerialName("transaction_id")
    override val id: Int,
    @SerialName("amount")
    override val amount: Int? = null,
    @SerialName("date")
    override val date: Long? = null,
    @SerialName("cancellable")
    override val cancellable: Boolean? = null,
    @SerialName("refund_date")
    override val refundDate: Long? = null,
    @SerialName("refund_status")
    override val refundStatus: String? = null,
    @SerialName("refundable")
    override val refundable: Boolean? = null,
    val type: String
) : TransactionItem()

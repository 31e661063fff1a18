package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name "purchase" is the value polymorphic TransactionItem serialization uses to
 * pick this subtype; only transaction_id is required, and other missing keys decode as null.
 */
@Parcelize
@Serializable
@SerialName("purchase")
data class PurchaseTransactionItem(
    @SerialName(value = "transaction_id")
    override val id: Int,
    @SerialName(value = "amount")
    override val amount: Int? = null,
    @SerialName(value = "date")
    override val date: Long? = null,
    @SerialName(value = "cancellable")
    override val cancellable: Boolean? = null,
    @SerialName(value = "refund_date")
    override val refundDate: Long? = null,
    @SerialName(value = "refund_status")
    override val refundStatus: String? = null,
    @SerialName(value = "refundable")
    override val refundable: Boolean? = null
) : TransactionItem()

package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded as a TransactionItem when the type discriminator is "facebook_share". Only
 * transaction_id is required, and absent fields become null.
 */
@Serializable
@SerialName("facebook_share")
@Parcelize
data class FacebookShareTransactionItem(
    @SerialName("transaction_id") override val id: Int,
    override val amount: Int? = null,
    override val date: Long? = null,
    override val cancellable: Boolean? = null,
    @SerialName("refund_date") override val refundDate: Long? = null,
    @SerialName("refund_status") override val refundStatus: String? = null,
    override val refundable: Boolean? = null,
) : TransactionItem()

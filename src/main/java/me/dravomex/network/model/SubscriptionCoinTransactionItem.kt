/*
 * Holds one subscription-coin transaction decoded from JSON tagged subscription_coin and exposes
 * its fields through the TransactionItem properties; @Parcelize also makes it Parcelable.
 */
package me.dravomex.network.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("subscription_coin")
data class SubscriptionCoinTransactionItem(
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
    /**
     * type returns transaction_id, so two items report the same type only when their ids match.
     */
    override val type: Int
        get() = this.id
    override val quantity: Int?
        get() = this.amount
    override val timestamp: Long?
        get() = this.date
    /**
     * completed, expiresAt and description forward cancellable, refundDate and refundStatus, so
     * each stays null whenever that key is absent.
     */
    override val completed: Boolean?
        get() = this.cancellable

    override val expiresAt: Long?
        get() = this.refundDate
    override val description: String?
        get() = refundStatus


}

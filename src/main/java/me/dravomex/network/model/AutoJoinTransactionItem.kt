/*
 * Decodes a transaction history entry tagged "auto_join" when TransactionItem's polymorphic
 * serializer meets that serial name, and passes it between screens as a Parcelable. Only
 * constructor properties go to and from JSON, because the overriding getters below have no backing
 * fields. ExtraInfo adds the pokemon form and a subscription benefit, each null when its key is
 * absent.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.subscription.model.TransactionSubscriptionBenefit

/**
 * "auto_join" entry of the transaction history; its JSON fields are those of the other items, shown
 * under TransactionItem's names.
 */
@Parcelize
@Serializable
@SerialName("auto_join")
data class AutoJoinTransactionItem(
    @SerialName("transaction_id") val id: Int,
    val amount: Int? = null,
    val date: Long? = null,
    val cancellable: Boolean? = null,
    @SerialName("refund_date") val refundDate: Long? = null,
    @SerialName("refund_status") val refundStatus: String? = null,
    override val refundable: Boolean? = null,
    @SerialName("extra_info") val extraInfo: ExtraInfo? = null
) : TransactionItem() {
    /**
     * Each getter returns a constructor field, so transaction_id 42 reads as type 42 and
     * cancellable is what completed reports.
     */
    override val type: Int get() = id
    override val quantity: Int? get() = amount
    override val timestamp: Long? get() = date
    override val completed: Boolean? get() = cancellable
    override val expiresAt: Long? get() = refundDate
    override val description: String? get() = refundStatus

    @Parcelize
    @Serializable
    data class ExtraInfo(
        val dex: Int? = null,
        val variant: Int? = null,
        @SerialName("sub_benefit") val subscriptionBenefit: TransactionSubscriptionBenefit? = null
    ) : Parcelable
}

package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "reward" is the type tag that selects this subclass when TransactionItem is decoded
 * polymorphically. Only transaction_id is required, and other missing fields become null.
 */
@Serializable
@SerialName("reward")
@Parcelize
data class RewardTransactionItem(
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
) : TransactionItem() {
    @Serializable
    @Parcelize
    data class ExtraInfo(
        val title: String? = null,
        val content: String? = null,
    ) : Parcelable
}

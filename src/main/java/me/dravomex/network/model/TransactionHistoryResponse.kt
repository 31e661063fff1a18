/*
 * Holds a decoded transaction-history reply with success flag and message.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list reads from the JSON key "transactions" itself.
 */
@Serializable
data class TransactionHistoryResponse(
    @SerialName(value = "success") override val isSuccess: Boolean = false,
    @SerialName(value = "msg") val message: String? = null,
    val transactions: List<TransactionItem>? = null,
) : Result

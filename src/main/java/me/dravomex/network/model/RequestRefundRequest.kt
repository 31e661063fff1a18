/*
 * Refund request body; reasonText has no default, so callers must always pass it, possibly null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestRefundRequest(
    @SerialName("reason_code") val reasonCode: Int,
    @SerialName("reason_text") val reasonText: String?
)

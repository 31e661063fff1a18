/*
 * Decodes a deletion reason; reason_text maps to reasonText, and missing keys become null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountReason(
    val id: Int? = null,
    @SerialName("reason_text")
    val reasonText: String? = null,
)

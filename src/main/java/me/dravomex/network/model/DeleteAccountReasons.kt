/*
 * Wraps account-deletion reasons and a success flag read from JSON; either key may be missing and
 * then stays null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountReasons(
    val reasons: List<DeleteAccountReason>? = null,
    @SerialName("success") val isSuccess: Boolean? = null
)

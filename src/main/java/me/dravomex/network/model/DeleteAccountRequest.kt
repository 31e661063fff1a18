/*
 * Body for an account-deletion request, serialized with snake_case keys; reasonId and password are
 * required, and reasonText defaults to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    @SerialName("reason_id") val reasonId: Int,
    @SerialName("password") val password: String,
    @SerialName("reason_text") val reasonText: String? = null
)

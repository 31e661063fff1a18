/*
 * Reply to a deletion request; every field is nullable with a null default, so a body missing any
 * of these keys still decodes.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountResponse(
    @SerialName("success") val isSuccess: Boolean? = null,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null
)

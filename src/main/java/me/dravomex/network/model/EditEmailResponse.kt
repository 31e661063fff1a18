/*
 * Deserialized reply to an email change: JSON keys success, msg and result_code map to these
 * fields, and any absent key falls back to false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class EditEmailResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null
): Result

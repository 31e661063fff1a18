/*
 * Decodes a recap reply by mapping the success and result_code keys; any key missing from the
 * input falls back to false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecapInfoResponse(
    @SerialName("success")
    val isSuccess: Boolean = false,
    val recaps: List<RecapInfo>? = null,
    @SerialName("result_code")
    val resultCode: Int? = null
)

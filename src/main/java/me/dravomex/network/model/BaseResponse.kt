/*
 * Decodes a success-and-message reply; an absent success field defaults to false, so it reads as
 * failure.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
) : Result

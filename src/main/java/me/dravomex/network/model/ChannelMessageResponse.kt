/*
 * Kotlinx-serializable reply to a channel message call; any missing JSON key falls back to its
 * default, false for success and null otherwise.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

@Serializable
data class ChannelMessageResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result

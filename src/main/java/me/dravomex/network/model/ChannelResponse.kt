/*
 * Kotlinx-serializable channel reply that satisfies Result through the success flag.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * Only messages has no SerialName, so its JSON key is the property name; a missing list decodes to
 * null.
 */
@Serializable
data class ChannelResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    val messages: List<ChannelMessageItem>? = null,
    @SerialName("result_code") val resultCode: Int? = null
) : Result

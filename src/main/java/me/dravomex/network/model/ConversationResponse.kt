/*
 * Holds a decoded server reply: a status flag, optional text and an optional message list.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model3.Result

/**
 * An absent success key decodes as false, which is what the Result contract then reports.
 */
@Serializable
data class ConversationResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("messages")
    val messages: List<MessageItem>? = null,
) : Result

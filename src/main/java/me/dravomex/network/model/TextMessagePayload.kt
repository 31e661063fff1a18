/*
 * Wraps the content of a text message, read from the message_content key and allowed to be null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.dravomex.network.model.TextMessagePayload")

data class TextMessagePayload(
    @SerialName("message_content")
    val messageContent: String?
)

/*
 * Carries a message's type and content, and decoding fails if either key is missing.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelMessagePayload(
    @SerialName("message_type") val messageType: String,
    @SerialName("message_content") val messageContent: String
)

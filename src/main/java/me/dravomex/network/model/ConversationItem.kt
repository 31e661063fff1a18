/*
 * One listed conversation: its id, the other participant and an optional latest message.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id and other keys are required; only last_message may be missing.
 */
@Serializable
@SerialName("chat")
data class ConversationItem(
    @SerialName("conversation_id") val id: Int,
    @SerialName("last_message") val lastMessage: ConversationMessage? = null,
    @SerialName("other") val otherUser: ConversationUser,
) : LastMessageItem()

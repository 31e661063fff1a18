/*
 * Holds one decoded JSON conversation reply: success flag, message, id and both participants.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each key may be absent; it then decodes to false or null.
 */
@Serializable
data class ConversationInfo(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("conversation_id") val conversationId: Int? = null,
    @SerialName("other") val otherUser: ConversationUser? = null,
    @SerialName("owner") val ownerUser: ConversationUser? = null,
) : Result

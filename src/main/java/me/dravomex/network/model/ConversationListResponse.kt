/*
 * Wraps a decoded conversation list reply with its success flag and message.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing conversations key decodes to null, not to an empty list.
 */
@Serializable
data class ConversationListResponse(
    @SerialName("success") override val isSuccess: Boolean = false,
    @SerialName("msg") val message: String? = null,
    @SerialName("conversations") val conversations: List<ConversationItem>? = null,
) : Result

/*
 * Decodes one chat message from JSON, mapping snake_case keys to properties; absent optional keys
 * become false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sender has no default, so decoding fails when that key is missing.
 */
@Serializable
data class ConversationMessage(
    @SerialName("is_read")
    val isRead: Boolean = false,
    @SerialName("message_content")
    val messageContent: String? = null,
    @SerialName("send_date")
    val sendDate: String? = null,
    @SerialName("send_date_ts")
    val sendDateTimestampSeconds: Long? = null,
    @SerialName("sender")
    val senderId: Long,
    @SerialName("sender_name")
    val senderName: String? = null,
)

/*
 * Decodes one message record from JSON, mapping its snake_case keys onto Kotlin properties.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any missing key decodes as zero, false or null; the send_date_ts
 * value stays null when absent, unlike id and sender, which fall back to zero.
 */
@Serializable
data class MessageItem(
    @SerialName("id") val id: Long = 0L,
    @SerialName("is_read") val isRead: Boolean = false,
    @SerialName("message_content") val messageContent: String? = null,
    @SerialName("message_type") val messageType: String? = null,
    @SerialName("sender") val senderId: Int = 0,
    @SerialName("send_date") val sendDate: String? = null,
    @SerialName("send_date_ts") val sendDateTimestampSeconds: Long? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
)

/*
 * Models one channel message decoded from snake_case JSON, where every field but id may be
 * missing: absent keys become null, or false for isSubscribed.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when id is absent, since it is the only field without a default.
 */
@Serializable
data class ChannelMessageItem(
    val id: String,
    @SerialName("is_admin") val isAdmin: Boolean? = null,
    @SerialName("message_payload") val messagePayload: TextMessagePayload? = null,
    @SerialName("message_type") val messageType: String? = null,
    @SerialName("sender_id") val senderId: Int? = null,
    @SerialName("sender_name") val senderName: String? = null,
    @SerialName("send_date_ts") val sendDateTs: Long? = null,
    @SerialName("is_subscribed") val isSubscribed: Boolean = false
)

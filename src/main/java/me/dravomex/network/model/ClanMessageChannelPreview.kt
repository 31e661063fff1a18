/*
 * Serializable channel summary pairing an id and a name with the latest message; every field is
 * nullable and defaults to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClanMessageChannelPreview(
    @SerialName("channel_id") val channelId: String? = null,
    @SerialName("channel_name") val channelName: String? = null,
    @SerialName("last_message_data") val lastMessageData: ChannelMessageItem? = null
)

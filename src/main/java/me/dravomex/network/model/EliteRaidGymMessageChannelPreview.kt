/*
 * Describes one channel preview read from JSON: its id, its name and its latest message item.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.network.model.ChannelMessageItem as GymChannelMessageItem

/**
 * All fields default to null, so a payload with missing keys still decodes.
 */
@Serializable
data class EliteRaidGymMessageChannelPreview(
    @SerialName("channel_id")
    val channelId: String? = null,

    @SerialName("channel_name")
    val channelName: String? = null,

    @SerialName("last_message_data")
    val lastMessageData: GymChannelMessageItem? = null,
)

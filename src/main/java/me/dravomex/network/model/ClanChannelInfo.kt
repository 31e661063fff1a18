/*
 * Decoded channel data holding an optional default MessageChannel and an optional list of them,
 * each left null when its JSON key is absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ClanChannelInfo(
    @SerialName("default_channel") val defaultChannel: MessageChannel? = null,
    @SerialName("channel_list") val channelList: List<MessageChannel>? = null
)

/*
 * Decodes a channel's id and name from JSON, and either key may be absent, leaving that field
 * null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageChannel(
   @SerialName("channel_id")val channelId: String? = null,
    @SerialName("channel_name")val channelName: String? = null
)

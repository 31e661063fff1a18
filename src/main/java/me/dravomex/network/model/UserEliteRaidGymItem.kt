package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required. Every other field defaults to null, so payloads that leave them out still
 * decode. The serial name elite_raid_gym labels this type.
 */
@Serializable
@SerialName("elite_raid_gym")
data class UserEliteRaidGymItem(
    val id: String,  //  (str): 道馆 ID。
    val name: String? = null, // (str, optional): 道馆名称。默认值为：null。
    @SerialName("trainer_count")
    val trainerCount: Int? = null, // (int, optional): 训练员数量。默认值为：null。
    @SerialName("channel_id")
    val channelId: String? = null, // (str, optional): 频道 ID。默认值为：null。
    @SerialName("message_info")
    val messageInfo: EliteRaidGymMessageChannelPreview? = null,
) : LastRaidMessageItem()

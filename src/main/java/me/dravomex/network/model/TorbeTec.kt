package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An elite-raid gym as gym/search/{id} answers it. */
@Serializable
data class TorbeTec(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val location: GymLocation? = null,
    val members: List<GymMemberItem>? = null,
    @SerialName("share_link") val shareLink: String? = null,
    @SerialName("channel_id") val channelId: String? = null,
)

/*
 * Models a clan for kotlinx.serialization, binding each Kotlin property to a snake_case key
 * through @SerialName. Nested clan types such as ClanLocation, ClanChannelInfo and the member and
 * join-request item lists are decoded into their own classes within the same object.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default; every other property defaults to null, or to false for canJoin, so a
 * payload carrying just an id still decodes. The key admin fills adminUserId and messages_info
 * fills channelInfo, so Kotlin names differ from wire names there.
 */
@Serializable
data class ClanInfo(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("admin") val adminUserId: Int? = null,
    @SerialName("location") val location: ClanLocation? = null,
    @SerialName("region_backdrop_url") val regionBackdropUrl: String? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("color") val color: String? = null,
    @SerialName("is_worldwide") val isWorldwide: Boolean? = null,
    @SerialName("trainer_count") val trainerCount: Int? = null,
    @SerialName("max_trainer_count") val maxTrainerCount: Int? = null,
    @SerialName("share_link") val shareLink: String? = null,
    @SerialName("messages_info") val channelInfo: ClanChannelInfo? = null,
    @SerialName("join_requests") val joinRequests: List<ClanJoinRequestItem>? = null,
    @SerialName("members") val members: List<ClanMemberItem>? = null,
    @SerialName("can_join") val canJoin: Boolean = false,
    @SerialName("join_status") val joinStatus: ClanJoinStatus? = null,
)

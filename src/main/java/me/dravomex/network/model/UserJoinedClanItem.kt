/*
 * Decodes a clan the user belongs to as a LastMessageItem subtype serialized under the name
 * "clan"; only id is required, and each missing key decodes to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("clan")
@ConsistentCopyVisibility
data class UserJoinedClanItem
/**
 * The ConsistentCopyVisibility annotation makes copy() as internal as this constructor.
 */
internal constructor(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String? = null,
    @SerialName("admin") val adminUserId: Int? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("color") val color: String? = null,
    @SerialName("trainer_count") val trainerCount: Int? = null,
    @SerialName("max_trainer_count") val maxTrainerCount: Int? = null,
    @SerialName("message_info") val messageInfo: ClanMessageChannelPreview? = null
) : LastMessageItem()

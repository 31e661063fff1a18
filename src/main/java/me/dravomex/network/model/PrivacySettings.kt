/*
 * Holds two privacy flags mapped to snake_case JSON keys.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both keys must be present for decoding to succeed.
 */
@Serializable
data class PrivacySettings(
    @SerialName("is_private") val isPrivate: Boolean,
    @SerialName("message_only_by_friends") val messageOnlyByFriends: Boolean,
)

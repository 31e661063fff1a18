/*
 * Carries the tracker's notification switch from the JSON field notification_enabled, and it
 * defaults to false when missing.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerSettings(
    @SerialName("notification_enabled")
    val isNotificationEnabled: Boolean = false,
)

/*
 * Represents the banner announcement decoded from JSON with snake_case keys. Every field defaults
 * to null, so missing keys still decode.
 */
package me.dravomex.raid.active.announcement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generated equals and hashCode drive deduplication and the closed-banner check.
 */
@Serializable
data class AnnouncementInformation(
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("announcement_text") val announcementText: String? = null,
    @SerialName("action_button_text") val actionButtonText: String? = null,
    @SerialName("action_url") val actionUrl: String? = null,
    @SerialName("action_button_icon_url") val actionButtonIconUrl: String? = null,
    @SerialName("closable") val closable: Boolean? = null
)

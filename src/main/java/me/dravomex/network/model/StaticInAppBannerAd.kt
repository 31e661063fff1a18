/*
 * Holds one in-app banner ad decoded from JSON, with its icon, title, message, color fields and an
 * action URL.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "static" identifies this subtype when decoding polymorphically as InAppBannerAd.
 * The background URL and gradient colors may be absent, but a missing required field fails
 * decoding.
 */
@Serializable
@SerialName("static")
data class StaticInAppBannerAd(
    @SerialName("id")              val id: String,
    @SerialName("background_url")   val backgroundUrl: String? = null,
    @SerialName("icon_url")        val iconUrl: String,
    @SerialName("title")           val title: String,
    @SerialName("message")         val message: String,
    @SerialName("background_color_start") val backgroundColorStart: String? = null,
    @SerialName("background_color_end")   val backgroundColorEnd: String? = null,
    @SerialName("title_text_color")       val titleTextColor: String,
    @SerialName("message_text_color")     val messageTextColor: String,
    @SerialName("chevron_tint")           val chevronTint: String,
    @SerialName("action_url")      val actionUrl: String
) : InAppBannerAd()

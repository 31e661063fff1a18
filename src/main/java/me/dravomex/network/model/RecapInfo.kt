/*
 * Serializable recap details: share and display URLs, filler color, recap type and image size.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so missing keys decode; recap_width and recap_height fill imageWidth
 * and imageHeight.
 */
@Serializable
data class RecapInfo(
    @SerialName("share_url")
    val shareUrl: String? = null,
    @SerialName("display_url")
    val displayUrl: String? = null,
    @SerialName("filler_color")
    val fillerColor: String? = null,
    @SerialName("recap_type")
    val recapType: RecapType? = null,
    @SerialName("recap_width")
    val imageWidth: Int? = null,
    @SerialName("recap_height")
    val imageHeight: Int? = null
)

/*
 * Serializable in-house promotion prompt that maps snake_case JSON keys onto properties; intro and
 * title may be missing and default to null, while the message, both button labels and the button
 * action are required.
 */
package me.dravomex.alert.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.metadata.LocalizedResource

@Serializable
data class InHousePromotionModel(
    @SerialName("campaign_id")
    val campaignId: String,
    val intro: InHousePromotionIntroModel? = null,
    val title: LocalizedResource? = null,
    val message: LocalizedResource,
    @SerialName("positive_button")
    val positiveButton: LocalizedResource,
    @SerialName("negative_button")
    val negativeButton: LocalizedResource,
    @SerialName("positive_button_action")
    val positiveButtonAction: String
)

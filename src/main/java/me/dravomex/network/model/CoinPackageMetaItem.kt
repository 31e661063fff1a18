/*
 * Describes one purchasable coin package decoded from JSON: a coin amount and SKU, plus optional
 * colors, badge, countdown and previous-offer values for display. SerialName annotations map the
 * snake_case JSON keys onto the camelCase properties.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When this class is encoded or decoded polymorphically as a UserCoinSourceItem, the type name
 * inapp identifies it. coinAmount and sku have no defaults, so JSON missing either one fails to
 * decode. Every other key may be absent and then becomes null.
 */
@Serializable
@SerialName("inapp")
data class CoinPackageMetaItem(
    @SerialName("coin_amount")
    val coinAmount: Int,
    val sku: String,
    @SerialName("background_url")
    val backgroundUrl: String? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    val title: String? = null,
    @SerialName("title_text_color")
    val titleTextColor: String? = null,
    val badge: String? = null,
    @SerialName("remaining_time_seconds")
    val remainingTimeSeconds: Int? = null,
    @SerialName("badge_text_color")
    val badgeTextColor: String? = null,
    @SerialName("badge_background_color")
    val badgeBackgroundColor: String? = null,
    @SerialName("badge_background_stroke_color")
    val badgeBackgroundStrokeColor: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    @SerialName("coin_amount_text_color")
    val coinAmountTextColor: String? = null,
    @SerialName("old_sku")
    val oldSku: String? = null,
    @SerialName("old_coin_amount")
    val oldCoinAmount: Int? = null,
    @SerialName("button_background_color")
    val buttonBackgroundColor: String? = null,
    @SerialName("new_price_text_color")
    val newPriceTextColor: String? = null,
    @SerialName("old_price_text_color")
    val oldPriceTextColor: String? = null
) : UserCoinSourceItem()

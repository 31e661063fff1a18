package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A promotion of an in-app coin package: the promoted SKU and the SKU it is compared with, with
 * their coin quantities, an optional countdown, experiment code and ad unit id.
 */
@Serializable
@SerialName("iap_promotion")
data class IapPromotionBannerMeta(
    @SerialName("id") val adUnitId: String,
    @SerialName("reference_sku_id") val referenceSkuId: String,
    @SerialName("promoted_sku_id") val promotedSkuId: String,
    @SerialName("old_quantity") val oldQuantity: Int,
    @SerialName("new_quantity") val newQuantity: Int,
    @SerialName("timer_text") val timerText: String? = null,
    @SerialName("timer_seconds") val timerSeconds: Long? = null,
    @SerialName("experiment") val experimentCode: String? = null,
    // How the banner looks and what its tap does (the banner binding reads them; all optional).
    @SerialName("icon_url") @JvmField val iconUrl: String? = null,
    @SerialName("banner_image_url") @JvmField val bannerImageUrl: String? = null,
    @SerialName("icon_background_color") @JvmField val iconBackgroundColor: String? = null,
    @SerialName("title_color") @JvmField val titleColor: String? = null,
    @SerialName("title_text_color") @JvmField val titleTextColor: String? = null,
    @SerialName("gradient_start_color") @JvmField val gradientStartColor: String? = null,
    @SerialName("gradient_end_color") @JvmField val gradientEndColor: String? = null,
    @SerialName("coin_amount_color") @JvmField val coinAmountColor: String? = null,
    @SerialName("description_color") @JvmField val descriptionColor: String? = null,
    @SerialName("cta_color") @JvmField val ctaColor: String? = null,
    @SerialName("body") @JvmField val body: String? = null,
    @SerialName("body_color") @JvmField val bodyColor: String? = null,
    @SerialName("direct_purchase") @JvmField val directPurchase: Boolean = false,
) : InAppBannerAd()

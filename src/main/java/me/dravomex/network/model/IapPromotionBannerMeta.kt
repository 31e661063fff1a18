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
) : InAppBannerAd()

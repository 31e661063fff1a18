/*
 * Models the entries a coin shop list can show: a placeholder with no data, an in-app purchase
 * with its store product details and optional display styling, and a social media share entry.
 * Code handling a ShopItem can match on these three cases exhaustively with when.
 */
package app.coin.ui

import app.billing.SkuDetails2

sealed class ShopItem {
    object EmptyItem: ShopItem()
    data class InAppPurchase(
        val sku: String,
        val packageName: String,
        val packageType: String,
        val price: String,
        val priceAmount: Double,
        val priceCurrency: String,
        val originalSku: String,
        val skuDetails: SkuDetails2,
        val oldSkuDetails: SkuDetails2?,
        val backgroundColor: String?,
        val backgroundUrl: String?,
        val coinIconUrl: String?,
        val title: String?,
        val badgeText: String?,
        val remainingTimeSeconds: Int?,
        val titleTextColor: String?,
        val badgeBackgroundColor: String?,
        val badgeBackgroundStrokeColor: String?,
        val badgeTextColor: String?,
        val coinAmount: Int,
        val oldCoinAmount: Int?,
        val coinAmountTextColor: String?,
        val oldPriceTextColor: String?,
        val newPriceTextColor: String?,
        val buttonBackgroundColor: String?
    ): ShopItem()

    /**
     * All flags default to false, so SocialMediaShare() with no arguments has every flag off.
     */
    data class SocialMediaShare(
        val displayTwitterShare: Boolean = false,
        val displayFacebookShare: Boolean = false,
        val isFacebookAlreadyLiked: Boolean = false
    ): ShopItem()
}

/*
 * Holds a promotion banner's metadata together with the old and new SKU details it presents, and
 * gives the holder value equality over all three fields.
 */
package app.ads

import app.billing.SkuDetails2
import me.dravomex.network.model.IapPromotionBannerMeta

class IapPromotionBanner(
    val banner: IapPromotionBannerMeta,
    val oldSkuDetails: SkuDetails2,
    val newSkuDetails: SkuDetails2
) {

    override fun equals(other: Any?) = other === this || other is IapPromotionBanner
          && banner == other.banner
          && oldSkuDetails == other.oldSkuDetails
          && newSkuDetails == other.newSkuDetails

    /**
     * Combines the three hashes with multiplier 31, so instances that are equal under equals also
     * share a hash.
     */
    override fun hashCode() =
        31 * (31 * banner.hashCode() + oldSkuDetails.hashCode()) + newSkuDetails.hashCode()

    override fun toString() = "IapPromotionBannerAd(banner=$banner, oldSkuDetails=$oldSkuDetails, newSkuDetails=$newSkuDetails)"

}

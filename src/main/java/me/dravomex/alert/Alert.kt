/*
 * Defines the closed set of alert payloads and signals the app passes around, from messages and
 * purchase promotions to rewards, coupons and plain lifecycle events. Because Alert is sealed, a
 * when over it can be exhaustive. The object cases carry no data and are singletons, so they
 * compare by identity.
 */
package me.dravomex.alert

import android.os.Parcelable
import app.billing.SkuDetails2
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.parcelize.Parcelize
import me.dravomex.alert.promotion.InHousePromotionModel
import me.dravomex.network.model.IapPromotionAlert
import me.dravomex.network.model.BrideNorRatingInfo

sealed class Alert {
    class Message(
        val title: String?,
        val code: Int?,
        val subtitle: String?,
        val message: String,
        val actionUrl: String?,
    ) : Alert()

    /**
     * Parcelize generates the Parcelable implementation so this case can travel in a Bundle. The
     * internal constructor limits creation to this module while the type stays public.
     */
    @Parcelize
    data class IapPromotion internal constructor(
        val newSkuDetails: SkuDetails2,
        val oldSkuDetails: SkuDetails2,
        val response: IapPromotionAlert,
    ) : Alert(),
        Parcelable

    class ItemAlert(
        val item: StringDesc?,
        packageName: String,
        fallbackUrl: String,
    ) : Alert()

    class InHouse(val promotion: InHousePromotionModel) : Alert()

    class Reward(val rewardId: Int, val expiresAt: Long, val amount: Int, val level: Int?, val kind: Int) : Alert()

    class Badge(val label: String?, val level: Int) : Alert()

    class RaidRating(
        val title: String?,
        val ratingInfo: BrideNorRatingInfo,
    ) : Alert()

    class Coupon2(
        val couponId: Int,
        val couponType: String, val amount: Int, val expiresAt: Long?,
    ) : Alert()

    class CodeQuantity(val code: String?, val quantity: Int) : Alert()

    class Count(val count: Int) : Alert()

    object Retry : Alert()

    object Started : Alert()

    object Dismissed : Alert()

    object Closed : Alert()
    object Refreshed : Alert()

    object Paused : Alert()

    object Skipped : Alert()

    object Cancelled : Alert()

    object Loaded : Alert()

    object Completed : Alert()
}

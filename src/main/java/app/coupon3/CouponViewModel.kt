/*
 * Backs one coupon row. bind stores the coupon in a single observable, and each displayed value is
 * a map over it, so one bind updates the icon, badge, amount and validity together. A null coupon
 * makes every one of them null.
 */
package app.coupon3

import alert.support.Bindable2
import alert.support.DateFormatting
import app.coupon.getCouponTypeBadge
import app.coupon.getCouponTypeLabelRes
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import me.dravomex.network.model.Coupon

/**
 * One row of the coupon history: a used or past coupon, with its type, amount and how long it was
 * valid.
 */
class CouponViewModel(
    private val dependencies: DateFormatting,
) : Bindable2<Coupon> {
    private val coupon = MutableObservableData<Coupon?>(null)

    @JvmField val typeIconId: ObservableData<Int?> = coupon.map { it?.type?.getCouponTypeLabelRes() }

    @JvmField val typeText: ObservableData<StringDesc?> = coupon.map { it?.type?.getCouponTypeBadge() }

    @JvmField val valueText: ObservableData<StringDesc?> = coupon.map { it?.let { format(StringIds.couponAmount, it.amount) } }

    // expireDate is in seconds
    @JvmField val validityText: ObservableData<StringDesc?> = coupon.map { c ->
        val expireTimeMillis = c?.expireDate?.times(1000) ?: return@map c?.let { StringIds.couponNoExpiry.desc() }
        // expireDate is turned from seconds into milliseconds above; for example, 1,000 s becomes
        // 1,000,000 ms. A coupon with no expireDate shows couponNoExpiry instead.
        val date = dependencies.formatWithPattern(expireTimeMillis, "d MMM, yyyy HH:mm")
        // An expiry strictly before the current time reads as "expired at" that date. An expiry at
        // or after the current time reads as "valid until".
        if (expireTimeMillis < dependencies.getCurrentTime()) format(StringIds.couponExpiredAt, date)
        else format(StringIds.couponValidUntil, date)
    }

    override fun bind(item: Coupon?) {
        coupon.value = item
    }
}

/*
 * Holds the display state of one coupon row. bind takes an item, compares its expiry with the
 * formatting helper's current time, sets isExpired and timerText, and then publishes the coupon to
 * couponData. The icon, title, colours, amount and expiring-soon flag are LiveData mapped from
 * couponData and isExpired, so they recompute when either changes. For a coupon that expires
 * within a day, a countdown subscription keeps rewriting timerText and sets isExpired once it
 * reaches zero. Every bind disposes the previous subscription, so one instance can be rebound to a
 * new item.
 */
package me.dravomex.coupon.couponList

import alert.support.Bindable2
import alert.support.DateFormatting
import app.core2.AppState
import app.coupon.getCouponTypeBadge
import app.coupon.getCouponTypeHintRes
import app.coupon.getCouponTypeLabelRes
import app.icons.StringIds
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.resources.desc.desc
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.subscribe
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.network.model.Coupon
import me.dravomex.utils.countDownObservable
import me.dravomex.utils.formatDuration

class CouponListItemViewModel(
    private val dateUtils: DateFormatting,
    val onItemClick: (Coupon) -> Unit,
) : Bindable2<Any> {

    var currentCoupon: Coupon? = null
    val couponData: MutableLiveData<Coupon?> = MutableLiveData(null)

    /**
     * Written only by bind and by the countdown, and it drives every grey-versus-active colour
     * choice.
     */
    private val isExpired: MutableLiveData<Boolean> = MutableLiveData(false)

    val icon =
        mediatorOf(couponData, isExpired) { coupon, isExpired ->
            if (coupon == null) return@mediatorOf null
            if (isExpired) coupon.type.getCouponTypeLabelRes()
            else coupon.type.getCouponTypeHintRes()
        }

    val title =
        couponData.map { it?.type?.getCouponTypeBadge() }

    private fun Coupon.isExpired(): Boolean {
        // expireDate is multiplied by 1000 before it is compared with getCurrentTime. A coupon
        // with no expiry never counts as expired.
        val expires = expireDate?.times(1000) ?: return false
        val now = dateUtils.getCurrentTime()
        return expires < now
    }

    private fun Coupon.isExpiringSoon(): Boolean {
        // An already expired coupon is not "expiring soon", which keeps the two states exclusive
        // in bind.
        if (this.isExpired()) return false

        val expires = expireDate?.times(1000) ?: return false
        val now = dateUtils.getCurrentTime()
        // The window is 86,400,000 ms. A coupon due in 3 hours is expiring soon, while one due in
        // 30 hours is not.
        val nextDay = now + (1000 * 60 * 60 * 24)

        return expires < nextDay
    }

    /**
     * Expired rows are grey. Otherwise the colour depends on the app variant's ordinal, and any
     * ordinal outside 0 to 4 throws.
     */
    val titleColor = isExpired.map {
        if (it) {
            "#8A8A8E"
        } else {
            // Colour per app variant, chosen by the variant's ordinal
            when (AppState.currentApp.ordinal) {
                1,
                2,
                4,
                -> "#192038"

                0,
                -> "#262833"

                3,
                -> "#27262C"

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The isExpired check lets the countdown hide this icon at zero even though couponData has not
     * changed.
     */
    val showExpiringSoonIcon = mediatorOf(couponData, isExpired) { coupon, isExpired ->
        if (isExpired) return@mediatorOf false

        coupon?.isExpiringSoon() == true
    }

    val timerText: MutableLiveData<StringDesc?> = MutableLiveData(null)

    val descriptionColor = isExpired.map {
        if (it) {
            "#8A8A8E"
        } else {
            // Colour per app variant, chosen by the variant's ordinal
            when (AppState.currentApp.ordinal) {
                1,
                2,
                4,
                -> "#192038"

                0,
                -> "#262833"

                3,
                -> "#27262C"

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    val amount = couponData.map { it?.let { format(StringIds.couponAmount, it.amount) } }

    /**
     * The background below uses the same colours with a leading alpha pair, in #AARRGGBB form.
     */
    val amountTextColor = isExpired.map { if (it) "#8A8A8E" else "#7CA635" }
    val amountBackgroundColor =
        isExpired.map { if (it) "#148A8A8E" else "#147CA635" }

    private var disposable: Disposable? = null

    override fun bind(item: Any?) {
        // A null item is allowed. A non-null item that is not a Coupon throws here.
        val coupon = item as Coupon?
        this.currentCoupon = coupon

        // Without this, an earlier coupon's countdown would keep overwriting timerText after the
        // row is rebound.
        disposable?.dispose()

        val expireTimeMillis: Long? = coupon?.expireDate?.times(1000)
        if (coupon == null) {
            isExpired.value = false
            timerText.value = null
        } else if (expireTimeMillis == null) {
            isExpired.value = false
            timerText.value = StringIds.couponNoExpiry.desc()
        } else {
            // This branch is checked before isExpired, but isExpiringSoon is already false for
            // expired coupons, so those fall through to the next branch.
            if (coupon.isExpiringSoon()) {
                isExpired.value = false
                disposable = countDownObservable(
                    now = dateUtils.getCurrentTime(),
                    expiryDate = expireTimeMillis,
                )
                    .subscribeOn(computationScheduler).observeOn(mainScheduler)
                    .map { remaining ->
                        if (remaining == 0L) {
                            // The map runs after observeOn(mainScheduler), so this LiveData write
                            // happens on the main thread.
                            isExpired.value = true
                            StringIds.couponExpired.desc()
                        } else {
                            isExpired.value = false

                            format(
                                StringIds.couponTimeLeft,
                                formatDuration(remaining),
                                dateUtils.formatWithPattern(expireTimeMillis, "d MMM, yyyy HH:mm"),
                            )
                        }
                    }
                    .subscribeOn(computationScheduler).observeOn(mainScheduler)
                    .subscribe(
                        onNext = {
                            timerText.value = it
                        },
                    )
            } else if (coupon.isExpired()) {
                isExpired.value = true
                timerText.value = format(
                    StringIds.couponExpiredAt, dateUtils.formatWithPattern(expireTimeMillis, "d MMM, yyyy HH:mm")
                )
            } else {
                isExpired.value = false
                timerText.value = format(
                    StringIds.couponValidUntil, dateUtils.formatWithPattern(expireTimeMillis, "d MMM, yyyy HH:mm")
                )
            }
        }

        // couponData is set last, so the mappings that read it see the isExpired value chosen
        // above.
        couponData.value = coupon
    }
}

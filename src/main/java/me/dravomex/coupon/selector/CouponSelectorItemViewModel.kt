/*
 * Backs one row of the coupon selector. bind stores the coupon and sets checked, which becomes
 * true only once the coupon has expired. Derived observables (icon, title, colors, amount,
 * expiring-soon flag) recompute whenever coupon or checked changes, and timer holds the expiry
 * text. For coupons that expire within a day, bind starts a countdown that updates timer and sets
 * checked at zero. If the coupon is in the selected list, it is then reported through
 * onItemChecked. setCoupons supplies the selected list that isSelected compares against by id.
 */
package me.dravomex.coupon.selector

import alert.support.Bindable2
import alert.support.DateFormatting
import app.coupon.getCouponTypeBadge
import app.coupon.getCouponTypeHintRes
import app.coupon.getCouponTypeLabelRes
import app.core2.AppState
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.map
import app.observable.mediatorOf
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.resources.desc.desc as resourceDesc
import me.dravomex.app.App
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.subscribe
import me.dravomex.extensions.format
import me.dravomex.network.model.Coupon
import me.dravomex.utils.countDownObservable
import me.dravomex.utils.formatDuration
import dev.icerock.moko.resources.desc.StringDesc

class CouponSelectorItemViewModel(
    val onItemClick: (Coupon) -> Unit,
    val onItemChecked: (Coupon) -> Unit,
    val dateUtils: DateFormatting,
) : Bindable2<Any> {
    private val coupon = MutableObservableData<Coupon?>(null)
    @JvmField val checked = MutableObservableData(false)
    /**
     * The row shows the label resource once expired and the hint resource otherwise; the value is
     * null until a coupon is bound.
     */
    @JvmField val icon = mediatorOf(coupon, checked) { c, ch ->
        c?.let {
            if (ch) it.type.getCouponTypeLabelRes() else it.type.getCouponTypeHintRes()
        }
    }
    /**
     * This and enabled are both true exactly when the row is not checked, so expired rows hide the
     * checkbox and are disabled.
     */
    @JvmField val checkboxVisible = checked.map { !it }
    @JvmField val enabled = checked.map { !it }
    @JvmField val title = coupon.map { c -> c?.type?.let { it.getCouponTypeBadge() } }
    /**
     * Checked rows share one color for title, description and amount. Otherwise the color depends
     * on AppState.currentApp, and because the when has no else branch it must name every App
     * value.
     */
    @JvmField val titleColor = checked.map { checked ->
        return@map if (checked) {
            "#8A8A8E"
        } else {
            when (AppState.currentApp) {
                App.PriveZo, App.PokeRaid, App.PokeBattle -> "#192038"
                App.PokeMate -> "#27262C"
                App.PokeZone -> "#262833"
            }
        }
    }
    /**
     * False for expired rows and whenever no coupon is bound.
     */
    @JvmField val displayExpiringSoonIcon = mediatorOf(coupon, checked) { c, ch ->
        !ch && c?.isExpiringSoon() ?: false
    }
    @JvmField val timer = MutableObservableData<StringDesc?>(null)
    @JvmField val descriptionColor = checked.map { checked ->
        return@map if (checked) {
            "#8A8A8E"
        } else {
            when (AppState.currentApp) {
                App.PriveZo, App.PokeRaid, App.PokeBattle -> "#636A79"
                App.PokeMate -> "#4D4B58"
                App.PokeZone -> "#BF262833"
            }
        }
    }
    @JvmField val amount = coupon.map { c -> c?.let { StringIds.couponAmount.format(c.amount) } }
    @JvmField val amountTextColor =
        checked.map { checked -> if (checked) "#8A8A8E" else "#7CA635" }
    @JvmField val amountBackgroundColor =
        checked.map { checked -> if (checked) "#148A8A8E" else "#147CA635" }

    /**
     * Mirrors isSelected and is only refreshed in bind and setCoupons.
     */
    @JvmField val hasSelection = MutableObservableData(false)

    /**
     * The selected coupons. While null, isSelected is false for every row.
     */
    private var coupons: List<Coupon>? = null
    /**
     * The countdown for the currently bound coupon.
     */
    private var timerDisposable: Disposable? = null

    override fun bind(item: Any?) {
        val coupon = item as Coupon?
        timerDisposable?.dispose()
        // The previous countdown is disposed just above, before the new coupon is stored, so a
        // timer from an earlier coupon cannot change checked or timer on this reused row.
        this.coupon.value = coupon
        // Recomputed here because isSelected depends on the coupon that was just stored.
        hasSelection.value = isSelected()
        if (coupon != null) {
            val expireSeconds = coupon.expireDate
            if (expireSeconds != null) {
                // expireDate is in seconds; for example, 1_700_000_000 becomes 1_700_000_000_000
                // ms for the countdown and the formatter.
                val expireAtMillis = expireSeconds * 1000L
                // isExpiringSoon excludes expired coupons, so the three branches below cannot
                // overlap.
                if (coupon.isExpiringSoon()) {
                    checked.value = false
                    // Counts down to the expiry and shows the remaining time until it is reached
                    timerDisposable = countDownObservable(dateUtils.getCurrentTime(), expireAtMillis)
                        .subscribeOn(computationScheduler).observeOn(mainScheduler)
                        .map {
                            // This map runs after observeOn(mainScheduler), so the writes to
                            // checked and the callback happen on the main scheduler. Zero means
                            // expiry has been reached.
                            if (it == 0L) {
                                checked.value = true
                                getCoupon()?.also { selected ->
                                    if (isSelected()) {
                                        onItemChecked(
                                            selected
                                        )
                                    }
                                }
                                StringIds.couponExpired.resourceDesc()
                            } else {
                                // Each nonzero tick keeps the row unchecked and shows the
                                // remaining duration next to the absolute expiry date.
                                checked.value = false
                                StringIds.couponExpiresIn.format(
                                    formatDuration(it),
                                    dateUtils.formatWithPattern(
                                        expireAtMillis,
                                        "d MMM, yyyy HH:mm"
                                    )
                                )
                            }
                        }
                        .subscribeOn(computationScheduler).observeOn(mainScheduler)
                        .subscribe(onNext = {
                            timer.value = it
                        })
                } else if (coupon.isExpired()) {
                    // The coupon was already expired when bound. If it is in the selected list,
                    // the owner is told through onItemChecked.
                    checked.value = true
                    getCoupon()?.also { selected ->
                        if (isSelected()) {
                            onItemChecked(
                                selected
                            )
                        }
                    }
                    val hint = StringIds.couponExpiredOn.format(
                        dateUtils.formatWithPattern(
                            expireAtMillis,
                            "d MMM, yyyy HH:mm"
                        )
                    )
                    timer.value = hint
                } else {
                    // More than a day remains, so static expiry text is shown and no countdown is
                    // started.
                    checked.value = false
                    val hint = StringIds.couponExpiresOn.format(
                        dateUtils.formatWithPattern(
                            expireAtMillis,
                            "d MMM, yyyy HH:mm"
                        )
                    )
                    timer.value = hint
                }
            } else {
                // Without an expireDate, the coupon never expires and its row is never checked.
                checked.value = false
                val hint = StringIds.couponWithoutExpiration.resourceDesc()
                timer.value = hint
            }
        } else {
            // A null item clears the row's state.
            checked.value = false
            timer.value = null
        }
    }

    fun getCoupon(): Coupon? = coupon.value

    /**
     * Matches by id, so another instance of the same coupon counts as selected. The result is
     * false when no coupon is bound or no list has been set.
     */
    fun isSelected() =
        coupon.value?.let { coupon -> coupons?.any { coupon.id == it.id } } ?: false

    /**
     * Expired when the expiry, converted to millis, is strictly before the current time. A coupon
     * without an expireDate never expires.
     */
    private fun Coupon.isExpired() = expireDate?.let { it * 1000 < dateUtils.getCurrentTime() }
        ?: false

    /**
     * With a current time of 0, an expiry at 86_399 s gives 86_399_000 < 86_400_000, so the coupon
     * is expiring soon. At 86_400 s the strict comparison fails.
     */
    private fun Coupon.isExpiringSoon() = !isExpired() && (expireDate?.let {
        it * 1000 < dateUtils.getCurrentTime() + 24 * 3600 * 1000 // 1 day
    } ?: false)

    /**
     * Only hasSelection is refreshed here. checked, timer and the countdown are left as they are
     * until the next bind.
     */
    fun setCoupons(coupons: List<Coupon>) {
        this.coupons = coupons
        hasSelection.value = isSelected()
    }
}

/*
 * Backs the in-app purchase promotion dialog by deriving the title, the discount badge and a
 * scaled old price from the alert's response and SKU details once, at construction. A countdown
 * subscription writes each label into timerState. A SKU stream subscription reacts when the
 * promoted SKU is purchased. Actions reach the view through the events dispatcher, which calls the
 * ViewEvents implementation the view binds, and onCleared disposes both subscriptions.
 */
package me.dravomex.alert.promotion

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.Disposable
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import app.ui.style.toPrimaryColor
import app.logging.Logger2
import me.dravomex.ads.AdsAnalytics
import me.dravomex.alert.Alert
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.iab.IabQueryHelper
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import com.badoo.reaktive.observable.filter
import app.icons.StringIds
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import alert.support.DateFormatting
import text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import viewmodel.BaseViewModel

class IapPromotionAlertViewModel(
    @JvmField val alert: Alert.IapPromotion,
    private val billingService: DateFormatting,
    private val adsAnalytics: AdsAnalytics,
    queryHelper: IabQueryHelper,
    textHelper: TextHelper,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag = "IapPromotionAlertViewModel"
    private var timerDisposable: Disposable? = null

    @JvmField
    var events = EventsDispatcher<ViewEvents>(mainThreadExecutor())

    @JvmField
    val title = StringIds.iapPromotionTitle.format(alert.response.coinAmount)
    @JvmField
    val subtitle = StringIds.iapPromotionSubtitle.format(StringIds.toPrimaryColor())

    // Relative change of the unit price between the old and the new package, in percent
    @JvmField
    val discountBadge = StringIds.discountBadge.format(let {
        val oldPriceUnit = alert.oldSkuDetails.priceAmount / alert.response.oldCoinAmount
        val newPriceUnit = alert.newSkuDetails.priceAmount / alert.response.coinAmount
        // A negative value means the new package is cheaper per coin. For example, 4.99 for 100
        // coins is 0.0499 per coin and 9.99 for 250 coins is 0.03996, giving about -0.199, which
        // becomes -19 after multiplying by 100 and truncating with toInt.
        val discount = (newPriceUnit - oldPriceUnit) / oldPriceUnit
        (100 * discount).toInt()
    })

    @JvmField
    val oldPriceText = when (alert.response.oldCoinAmount) {
        alert.response.coinAmount -> alert.oldSkuDetails.price
        else -> {
            val oldSkuPriceLabel = alert.oldSkuDetails.price
            val newOldSkuPriceLabel = textHelper.formatDecimal(alert.oldSkuDetails.priceAmount, 2, true)
            // With 100 coins at 4.99 against 250 coins, 2.5 times 4.99 is 12.475. That is
            // formatted to two decimals and swapped for the plain number inside the store label,
            // which keeps the currency formatting. If the label didn't contain that number, takeIf
            // yields null.
            textHelper.formatDecimal(
                number = alert.response.coinAmount.toDouble() / alert.response.oldCoinAmount.toDouble() * alert.oldSkuDetails.priceAmount,
                decimals = 2,
                zeroFill = true,
            ).let { oldSkuPriceLabel.replace(newOldSkuPriceLabel, it) }
                .takeIf { oldSkuPriceLabel != it }
        }
    }

    /**
     * Starts as the response's badge text or null, and countdown labels overwrite it; timerVisible
     * follows whether it is non-null.
     */
    @JvmField
    val timerState = MutableObservableData<StringDesc?>(alert.response.badgeText?.desc())
    @JvmField
    val timerVisible = timerState.ifNotNull()

    // Shows the result and closes the alert once the promoted SKU has been purchased
    val purchaseDisposable = queryHelper.skuStream.filter { it == alert.response.sku }.subscribe(
        onError = {},
        onNext = {
            events.dispatchEvent {
                val successLabel = StringIds.purchaseSuccess.format(alert.response.coinAmount, StringIds.toPrimaryColor())

                showResult(successLabel)
                finish()
            }
        },
    )

    init {
        // Without a remaining time no timer starts and the badge text stays. Otherwise the seconds
        // become an absolute end time in milliseconds.
        alert.response.remainingTimeSeconds?.toInt()?.let {
            val endDate = System.currentTimeMillis() + it * 1000L

            // Labels are observed on the main scheduler before being written into timerState.
            timerDisposable = countDownTimer(
                now = System.currentTimeMillis(),
                expiryDate = endDate
            ).observeOn(mainScheduler).subscribe(
                onError = { error -> error.printStackTrace() },
                onNext = { label -> timerState.value = label },
            )
        }
    }

    /** The analytics the alert's button click is tracked with (the binding reads it). */
    fun getAdsAnalytics() = adsAnalytics

    fun onCloseButtonClicked() {
        events.dispatchEvent { finish() }
    }

    /**
     * Stops countdown ticks and purchase callbacks from reaching a cleared view model.
     */
    override fun onCleared() {
        timerDisposable?.dispose()
        purchaseDisposable.dispose()
        super.onCleared()
    }

    interface ViewEvents {
        fun purchaseSku(sku: String)
        fun showResult(result: StringDesc)
        fun openCoinStore()
        fun finish()
    }
}

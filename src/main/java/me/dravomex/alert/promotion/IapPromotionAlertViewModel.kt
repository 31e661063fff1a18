package me.dravomex.alert.promotion

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.disposables.Disposable
import app.observable.MutableObservableData
import livedata.rawDesc
import livedata.toPrimaryColor
import app.logging.Logger2
import me.dravomex.ads.AdsAnalytics
import me.dravomex.alert.Alert
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.iab.IabQueryHelper
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import observable.ObservableSource
import observable.filter
import observable.subscribeNeverError
import app.icons.StringIds
import streams.asFlow
import styles.accent
import subscriptions.subscribe
import alert.support.DateFormatting
import text.StringDesc
import threading.mainThreadExecutor
import viewmodel.BaseViewModel

class IapPromotionAlertViewModel(
    private val alert: Alert.IapPromotion,
    private val billingService: DateFormatting,
    private val adsAnalytics: AdsAnalytics,
    queryHelper: IabQueryHelper,
    textHelper: TextHelper,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag = "IapPromotionAlertViewModel"
    private var timerDisposable: Disposable? = null

    /**
     * Events run on the main thread, so view callbacks may touch UI directly.
     */
    var events = EventsDispatcher<ViewEvents>(mainThreadExecutor())

    val title = StringIds.iapPromotionTitle.format(alert.response.newQuantity)
    val subtitle = StringIds.iapPromotionSubtitle.format(StringIds.accent.toPrimaryColor())

    // Relative change of the unit price between the old and the new package, in percent
    val discountBadge = StringIds.discountBadge.format(let {
        // Example: old 2.00 for 100 units (0.02 each), new 3.00 for 200 units (0.015 each), so
        // (0.015 - 0.02) / 0.02 = -0.25, shown as -25. A cheaper new unit price gives a negative
        // figure.
        val oldPriceUnit = alert.oldSkuDetails.price / alert.response.oldQuantity
        val newPriceUnit = alert.newSkuDetails.price / alert.response.newQuantity
        val discount = (newPriceUnit - oldPriceUnit) / oldPriceUnit
        (100 * discount).toInt()
    })

    /**
     * With equal quantities the store's label is shown unchanged. Otherwise the old price is
     * scaled to the new quantity, e.g. 2.00 for 100 units becomes 4.00 for 200. The number is
     * swapped inside the label, so the rest of the label, such as the currency sign, stays as it
     * was.
     */
    val oldPriceText = when (alert.response.oldQuantity) {
        alert.response.newQuantity -> alert.oldSkuDetails.priceText
        else -> {
            val oldSkuPriceLabel = alert.oldSkuDetails.priceText
            val newOldSkuPriceLabel = textHelper.formatDecimal(alert.oldSkuDetails.price, 2, true)
            textHelper.formatDecimal(
                price = alert.response.newQuantity.toDouble() / alert.response.oldQuantity.toDouble() * alert.oldSkuDetails.price,
                digits = 2,
                rounded = true,
            ).let { oldSkuPriceLabel.replace(newOldSkuPriceLabel, it) }
                .takeIf { oldSkuPriceLabel != it }
        }
    }

    /**
     * The server label shows until the countdown emits its first tick.
     */
    val timerState = MutableObservableData<StringDesc?>(alert.response.timerLabel?.rawDesc)
    val timerVisible = timerState.ifNotNull()

    // Shows the result and closes the alert once the promoted SKU has been purchased
    val purchaseDisposable = ObservableSource(queryHelper.skuStream.asFlow().filter { it == alert.response.sku }).subscribe(
        onError = {},
        onNext = {
            events.dispatchEvent {
                val successLabel = StringIds.purchaseSuccess.format(alert.response.newQuantity, StringIds.accent.toPrimaryColor())

                showResult(successLabel)
                finish()
            }
        },
    )

    init {
        alert.response.timerSeconds?.toInt()?.let {
            // Multiplying by 1000L makes the product a Long, so large second counts do not
            // overflow Int.
            val endDate = System.currentTimeMillis() + it * 1000L

            timerDisposable = countDownTimer(
                start = System.currentTimeMillis(),
                end = endDate
            ).asFlow().subscribeNeverError(
                onError = { error -> error.printStackTrace() },
                onNext = { label -> timerState.value = label },
            )
        }
    }

    fun onCloseButtonClicked() {
        events.dispatchEvent { finish() }
    }

    /**
     * Both subscriptions are released here so no label or purchase event arrives after the view
     * model is cleared.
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

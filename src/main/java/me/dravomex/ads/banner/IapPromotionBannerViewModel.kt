/*
 * Holds the display state for a promotion banner that compares a new in-app purchase package with
 * an old one. The constructor computes the price, discount and banner texts from the two SKU
 * details. It also starts two subscriptions: a countdown that feeds timerState, and a watch on
 * purchased SKUs that switches the view to its purchased state. UI actions go to the bound view
 * through eventsDispatcher, which runs them on the main looper.
 */
package me.dravomex.ads.banner

import androidx.lifecycle.MutableLiveData
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.Disposable
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import me.dravomex.ads.AdsAnalytics
import me.dravomex.extensions.format
import me.dravomex.iab.IabQueryHelper
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.MutableObservableData
import app.observable.StringResolver as StringDescs
import app.ads.IapPromotionBanner
import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.subscribe
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import text.StringDesc

class IapPromotionBannerViewModel(
        private val banner: IapPromotionBanner,
        private val dateFormatting: DateFormatting,
        val adsAnalytics: AdsAnalytics,
        iabQueryHelper: IabQueryHelper,
        textHelper: TextHelper,
) {
    /**
     * Events are delivered to whatever BannerActions listener is bound to this dispatcher.
     */
    var eventsDispatcher = EventsDispatcher<BannerActions>(mainThreadExecutor())

    /** The promotion this banner shows (the banner binding reads its colours, texts and SKUs). */
    @JvmField
    val promotion: IapPromotionBanner = banner

    val priceText = StringIds.quantityFormat.format(banner.banner.newQuantity)
    val iconText = StringIds.unitFormat.format(StringDescs.resource(StringIds.unitName))

    val discountText: ResourceFormattedStringDesc
    val bannerText: String?

    val timerState: MutableObservableData<StringDesc?> = MutableObservableData(banner.banner.timerText?.let(StringDescs::raw))

    // Fires once the promoted product shows up among the purchased ones
    val purchaseDisposable = iabQueryHelper.skuStream
                    .filter { it == banner.banner.promotedSkuId }
                    .firstOrComplete()
            .subscribe(
                    onError = {},
                    onSuccess = {
                        eventsDispatcher.dispatchEvent {
                            showPurchaseScreen()
                            showTimer(StringIds.purchasedFormat.format(banner.banner.newQuantity, StringDescs.resource(StringIds.unitName)))
                        }
                    }
            )

    /**
     * Stays null when the banner has no timerSeconds, because no countdown is started.
     */
    var timerDisposable: Disposable? = null

    init {
        val originalPrice =  banner.oldSkuDetails.priceAmount / banner.banner.oldQuantity

        val newPrice = banner.newSkuDetails.priceAmount / banner.banner.newQuantity

        // Percentage change in per-unit price from the old package to the new one, truncated
        // toward zero by toInt.
        val discount = ((newPrice - originalPrice) / originalPrice * 100).toInt()

        discountText = StringIds.discountFormat.format(discount)

        // With equal quantities the old price text is used unchanged; otherwise the old amount
        // inside the localized price text is replaced by the amount scaled by newQuantity /
        // oldQuantity, e.g. 2.00 for 100 units becomes 3.00 for 150 units.
        val bannerText = if (banner.banner.oldQuantity == banner.banner.newQuantity) {
            banner.oldSkuDetails.price
        } else {
            val replacedText = banner.oldSkuDetails.price.replace(
                    textHelper.formatDecimal(banner.oldSkuDetails.priceAmount, 2, true),
                    textHelper.formatDecimal(banner.banner.newQuantity.toDouble() / banner.banner.oldQuantity * banner.oldSkuDetails.priceAmount, 2, true)
            )
            // Null when the formatted old amount was not found in the price text, so nothing was
            // replaced.
            if (replacedText != banner.oldSkuDetails.price) replacedText else null
        }

        this.bannerText = bannerText

        // The countdown runs from now to now plus the given seconds; each value it emits is
        // written straight into the LiveData that backs timerState.
        banner.banner.timerSeconds?.toInt()?.let { railsecondsLeft ->
            timerDisposable = countDownTimer(
                    System.currentTimeMillis(),
                    System.currentTimeMillis() + railsecondsLeft * 1000L
            )
                    .subscribe(
                            onError = { it.printStackTrace() },
                            onNext = { (timerState.liveData as MutableLiveData<StringDesc?>).value = it }
                    )
        }
    }

    /**
     * Purchase is dispatched before close, so the view starts buying the new SKU and then closes
     * the banner.
     */
    fun onBannerClicked() {
        eventsDispatcher.dispatchEvent {
            purchaseCoinPackage(banner.newSkuDetails.originalSku)
        }
        eventsDispatcher.dispatchEvent { close() }
    }

    interface BannerActions {
        fun showTimer(text: StringDesc)
        fun showPurchaseScreen()
        fun close()
        fun purchaseCoinPackage(sku: String)
    }
}

package me.dravomex.ads.banner

import androidx.lifecycle.MutableLiveData
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.disposables.Disposable
import executors.mainThreadExecutor
import me.dravomex.ads.AdsAnalytics
import me.dravomex.extensions.format
import me.dravomex.iab.IabQueryHelper
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.MutableObservableData
import observable.StringDescs
import app.ads.IapPromotionBanner
import promo.toObservable
import rxmaybe.subscribe
import rxobservable.ObservableMaybe
import rxobservable.filter
import rxobservable.subscribe
import app.icons.StringIds
import ui.text.ResourceFormattedStringDesc
import text.StringDesc
import units.unitName

class IapPromotionBannerViewModel(
        private val banner: IapPromotionBanner,
        private val dateFormatting: DateFormatting,
        private val adsAnalytics: AdsAnalytics,
        iabQueryHelper: IabQueryHelper,
        textHelper: TextHelper,
) {
    var eventsDispatcher = EventsDispatcher<BannerActions>(mainThreadExecutor())

    val priceText = StringIds.quantityFormat.format(banner.banner.newQuantity)
    val iconText = StringIds.unitFormat.format(StringDescs.resource(StringIds.unitName))

    val discountText: ResourceFormattedStringDesc
    val bannerText: String?

    val timerState: MutableObservableData<StringDesc?> = MutableObservableData(banner.banner.timerText?.let(StringDescs::raw))

    // Fires once the promoted product shows up among the purchased ones
    private val purchaseDisposable = ObservableMaybe(
            iabQueryHelper.skuStream.toObservable()
                    .filter { it == banner.banner.sku }
    )
            .subscribe(
                    onError = {},
                    onSuccess = {
                        eventsDispatcher.dispatchEvent {
                            showPurchaseScreen()
                            showTimer(StringIds.purchasedFormat.format(banner.banner.newQuantity, StringDescs.resource(StringIds.unitName)))
                        }
                    }
            )

    private var timerDisposable: Disposable? = null

    init {
        val originalPrice =  banner.oldSkuDetails.priceAmount / banner.banner.oldQuantity

        val newPrice = banner.newSkuDetails.priceAmount / banner.banner.newQuantity

        val discount = ((newPrice - originalPrice) / originalPrice * 100).toInt()

        discountText = StringIds.discountFormat.format(discount)

        val bannerText = if (banner.banner.oldQuantity == banner.banner.newQuantity) {
            banner.oldSkuDetails.price
        } else {
            val replacedText = banner.oldSkuDetails.price.replace(
                    textHelper.formatDecimal(banner.oldSkuDetails.priceAmount, 2, true),
                    textHelper.formatDecimal(banner.banner.newQuantity.toDouble() / banner.banner.oldQuantity * banner.oldSkuDetails.priceAmount, 2, true)
            )
            if (replacedText != banner.oldSkuDetails.price) replacedText else null
        }

        this.bannerText = bannerText

        banner.banner.timerSeconds?.toInt()?.let { railsecondsLeft ->
            timerDisposable = countDownTimer(
                    System.currentTimeMillis(),
                    System.currentTimeMillis() + railsecondsLeft * 1000L
            )
                    .toObservable()
                    .subscribe(
                            onError = { it.printStackTrace() },
                            onNext = { (timerState.liveData as MutableLiveData<StringDesc?>).value = it }
                    )
        }
    }

    fun onBannerClicked() {
        eventsDispatcher.dispatchEvent {
            openUrl(banner.newSkuDetails.originalSku)
        }
        eventsDispatcher.dispatchEvent { close() }
    }

    interface BannerActions {
        fun showTimer(text: StringDesc)
        fun showPurchaseScreen()
        fun close()
        fun openUrl(url: String)
    }
}

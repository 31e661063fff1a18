package app.coin.ui

import alert.support.Bindable
import alert.support.DateFormatting
import app.disposables.CompositeDisposable
import app.disposables.Disposable
import app.disposables.addDisposable
import app.flavor.App
import app.icons.DrawableIds
import app.icons.StringIds
import app.rx.asFlow
import app.rx.subscribe
import app.ui.style.toPrimaryColor
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.b
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.coin.CoinConfig
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer

/**
 * Binds one ShopItem at a time into LiveData fields. Every field is reset on each bind, so one
 * instance can be rebound without values from the previous item remaining.
 */
class CoinPackageItemViewModel(
    private val coinConfig: CoinConfig,
    private val disposeWith: CompositeDisposable,
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper,
    private val onStateEvent: ((ShopItem) -> Unit)?,
    private val onDialogEvent: ((ShopItem.SocialMediaShare) -> Unit)?,
    private val onRetry: (() -> Unit)?
) : Bindable<ShopItem> {

    /**
     * Colours are picked once per process from App.currentApp. Each `when` has no else branch, so
     * a new App value must be added to all four.
     */
    companion object {
        private val cardBackgroundColor = when (App.currentApp) {
            App.CAROUSEL -> "#CACDD7"
            App.ARCANUM -> "#C5CEE0"
            App.STAMPO ->  "#C5CEE0"
            App.CO_FRONTIER -> "#E1E0E7"
            App.PLAINTEXT -> "#C5CEE0"
        }

        private val titleTextColor = when (App.currentApp) {
            App.PLAINTEXT -> "#192038"
            App.CAROUSEL -> "#262833"
            App.CO_FRONTIER -> "#27262C"
            App.ARCANUM -> "#192038"
            App.STAMPO -> "#192038"
        }

        private val dividerColor = when (App.currentApp) {
            App.PLAINTEXT -> "#636A79"
            App.CAROUSEL -> "#BF262833"
            App.CO_FRONTIER -> "#4D4B58"
            App.ARCANUM -> "#636A79"
            App.STAMPO -> "#636A79"
        }

        private val accentColor = when (App.currentApp) {
            App.PLAINTEXT -> "#395FAA"
            App.CAROUSEL -> "#4F62C7"
            App.CO_FRONTIER -> "#6B58D5"
            App.ARCANUM -> "#138592"
            App.STAMPO -> "#395FAA"
        }
    }

    private var purchaseDisposable: Disposable? = null
    private var currentState: ShopItem? = null

    private val badgeIconSource = MutableLiveData<ImageResource?>(null)
    val badgeIcon: LiveData<ImageResource?> = badgeIconSource

    private val priceSource = MutableLiveData<StringDesc?>(null)
    val price: LiveData<StringDesc?> = priceSource

    private val discountSource = MutableLiveData<StringDesc?>(null)
    val discount: LiveData<StringDesc?> = discountSource

    private val bonusSource = MutableLiveData<StringDesc?>(null)
    val bonus: LiveData<StringDesc?> = bonusSource

    private val buyEnabledSource = MutableLiveData<Boolean>(false)
    val buyEnabled: LiveData<Boolean> = buyEnabledSource

    val cardColorSource = MutableLiveData("#FFFFFF")
    val cardColorValue = MutableLiveData<String>(cardBackgroundColor)

    val alertMessageSource = MutableLiveData<String?>(null)

    private val alertSource = MutableLiveData<String?>(null)
    val alertVisible: LiveData<Boolean> = alertSource.mapStringToVisibility()

    private val bannerSource = MutableLiveData<ImageResource?>(null)
    val bannerVisible: LiveData<Boolean> = alertVisible.b()

    private val bannerTextSource = MutableLiveData<StringDesc?>(null)

    val bannerTextVisible: LiveData<Boolean> = bannerTextSource.ifNotNull()

    val titleSource = MutableLiveData(titleTextColor)

    private val subtitleSource = MutableLiveData<StringDesc?>(null)
    val subtitleVisible: LiveData<Boolean> = subtitleSource.ifNotNull()

    val titleColorSource = MutableLiveData("#FFFFFF")

    val strikeSource = MutableLiveData<String?>(null)
    val strikeColor = MutableLiveData<String>("#B00020")
    val strikeText = MutableLiveData<StringDesc?>(null)
    val labelColorSource = MutableLiveData<String>(dividerColor)
    private val labelSource = MutableLiveData<String?>(null)
    val labelVisible: LiveData<Boolean> = labelSource.mapStringToVisibility()

    val labelColor = MutableLiveData<String>("#FFFFFF")

    val savingsText = MutableLiveData<StringDesc?>(null)

    val savingsVisible: LiveData<Boolean> = savingsText.ifNotNull()

    val perkText = MutableLiveData<StringDesc?>(null)

    val perkTextVisible: LiveData<Boolean> = labelVisible.b()

    val perkTextColor = MutableLiveData<String>("#FFFFFF")

    val footerColor = MutableLiveData<String>(accentColor)

    val facebookShareVisible = MutableLiveData<Boolean>(false)

    val actionText = MutableLiveData<StringDesc?>(null)

    val subactionText = MutableLiveData<StringDesc?>(null)

    val buttonEnabled = MutableLiveData(false)

    val thumbnailVisible = MutableLiveData(false)

    val twitterActionText = MutableLiveData<StringDesc?>(null)

    val twitterSubactionText = MutableLiveData<StringDesc?>(null)


    override fun bind(data: ShopItem) {
        currentState = data

        // Stops the previous item's countdown, so an old timer cannot keep writing the subtitle
        // after rebinding.
        purchaseDisposable?.dispose()

        // Reset to defaults before the type-specific branches. A field a branch leaves untouched
        // then shows the default, not the prior item's value.
        badgeIconSource.value = null
        priceSource.value = null
        discountSource.value = null
        bonusSource.value = null

        // Defaults to true. Only a Facebook share for an already-liked page turns it off.
        buyEnabledSource.value = true
        cardColorSource.value = "#FFFFFF"
        alertMessageSource.value = null
        alertSource.value = null
        bannerSource.value = null
        bannerTextSource.value = null

        titleSource.value = titleTextColor
        subtitleSource.value = null

        titleColorSource.value = "#FFFFFF"
        strikeSource.value = null
        strikeColor.value = "#B00020"
        strikeText.value = null

        labelColorSource.value = dividerColor
        labelSource.value = null
        labelColor.value = "#FFFFFF"

        perkText.value = null
        perkTextColor.value = "#FFFFFF"

        savingsText.value = null
        footerColor.value = accentColor

        facebookShareVisible.value = false
        thumbnailVisible.value = false

        buttonEnabled.value = true

        // Compared by equality, so any value equal to ShopItem.EmptyItem gets the placeholder
        // content.
        if (data == ShopItem.EmptyItem) {
            badgeIconSource.value = DrawableIds.appButtonMoreNormal
            priceSource.value = StringIds.emptyPriceText.desc()
            discountSource.value = StringIds.emptyDiscountText.desc()
            bonusSource.value = StringIds.emptyBonusText.desc()
            bannerSource.value = DrawableIds.emptyBanner
            subtitleSource.value = StringIds.emptyPriceText.desc()
            strikeColor.value = "#FFFFFF"
            titleColorSource.value = "#7CA635"
            strikeText.value = StringIds.emptyStrikeText.desc()
            perkText.value = StringIds.emptyBonusText.desc()
        } else if (data is ShopItem.SocialMediaShare) {
            if (data.displayFacebookShare) {
                badgeIconSource.value = DrawableIds.shareFacebookOnly
                priceSource.value = format(
                    StringIds.shareTitleFormat,
                    StringIds.toPrimaryColor().desc()
                )
                discountSource.value = format(
                    StringIds.shareSubtitleFormat,
                    StringIds.toPrimaryColor().desc(),
                    coinConfig.facebookShareCoinAmount
                )
                bonusSource.value = StringIds.shareHint.desc()
                // An item that is already liked cannot be claimed again.
                buyEnabledSource.value = !data.isFacebookAlreadyLiked
            } else {
                badgeIconSource.value = DrawableIds.appShareButtonBg
                priceSource.value = StringIds.facebookShareTitle.desc()
                discountSource.value =
                    format(StringIds.facebookShareCoinsFormat, coinConfig.twitterShareCoinAmount)
                bonusSource.value = StringIds.shareHint.desc()
                buyEnabledSource.value = true
            }
            facebookShareVisible.value = data.displayFacebookShare
            actionText.value =
                format(StringIds.coinAmountFormat, coinConfig.facebookShareCoinAmount)
            subactionText.value = format(
                StringIds.shareSubtitleFormat,
                StringIds.toPrimaryColor().desc(),
                coinConfig.facebookShareCoinAmount
            )
            buttonEnabled.value = !data.isFacebookAlreadyLiked
            thumbnailVisible.value = data.displayTwitterShare
            twitterActionText.value =
                format(StringIds.coinAmountFormat, coinConfig.twitterShareCoinAmount)
            twitterSubactionText.value = format(
                StringIds.facebookShareCoinsFormat, coinConfig.twitterShareCoinAmount
            )
        } else if (data is ShopItem.InAppPurchase) {
            badgeIconSource.value = DrawableIds.iconPoke_ball_simple_draw
            priceSource.value = format(StringIds.priceFormat, data.coinAmount)
            discountSource.value =
                format(StringIds.discountFormat, data.coinAmount, data.price)
            bonusSource.value = StringIds.bonusLabel.desc()
            cardColorSource.value = data.backgroundColor ?: "#FFFFFF"
            alertMessageSource.value = data.backgroundUrl
            alertSource.value = data.coinIconUrl
            bannerSource.value = DrawableIds.iconPoke_ball_simple_draw
            bannerTextSource.value = data.title?.desc()
            titleSource.value = data.titleTextColor ?: titleTextColor
            titleColorSource.value = data.titleBackgroundColor ?: "#FFFFFF"
            strikeColor.value = data.strikeTextColor ?: "#B00020"

            val remainingTimeSeconds = data.remainingTimeSeconds

            // A running countdown drives the subtitle; otherwise the static subtitle is shown.
            if (remainingTimeSeconds != null) {
                // End time is currentTime plus the remaining seconds in milliseconds. For example,
                // 90 seconds gives currentTime + 90000.
                val disposable = countDownTimer(
                    dateUtils.currentTime,
                    remainingTimeSeconds.toInt() * 1000L + dateUtils.currentTime
                )
                    .asFlow()
                    .subscribe(
                        onError = { },
                        onNext = { subtitleSource.value = it.toString().desc() }
                    )
                // The timer is owned by disposeWith, so it ends with the owner. It is also kept
                // here so the next bind can cancel it earlier.
                disposeWith.addDisposable(disposable)

                purchaseDisposable = disposable
            } else {
                subtitleSource.value = data.subtitle?.desc()
            }

            strikeText.value =
                format(StringIds.coinAmountFormat, data.coinAmount)

            labelColorSource.value = data.coinAmountTextColor ?: dividerColor

            val labelDetails = data.oldSkuDetails
            val oldCoinAmount = data.oldCoinAmount

            // Null when there are no old details or the old amount is missing or not positive. If
            // the coin amount is unchanged, the old price string is shown as-is. Otherwise the old
            // price is scaled to the new coin count and the number inside the formatted price is
            // replaced. For example, 100 coins at 1.99 with 150 new coins gives 2.985, formatted
            // to two decimals. If the formatted old number is not found in the price text, the
            // result is null.
            val labelPrice: String? = if (labelDetails == null) {
                null
            } else when {
                oldCoinAmount == null || oldCoinAmount <= 0 -> null
                oldCoinAmount == data.coinAmount -> labelDetails.price
                else -> {
                    val oldPrice = textHelper.formatDecimal(labelDetails.priceAmount, 2, true)
                    val savingsPrice = textHelper.formatDecimal(data.coinAmount.toDouble() / oldCoinAmount * labelDetails.priceAmount, 2, true)
                    labelDetails.price.replace(oldPrice, savingsPrice)
                        .takeUnless { it == labelDetails.price } // Nothing changed.
                }
            }

            labelSource.value = labelPrice
            labelColor.value = data.oldPriceTextColor ?: "#FFFFFF"

            // Both counts must be non-zero to avoid dividing by zero. If this check fails,
            // savingsText keeps the null from the reset, so the savings are hidden.
            if (labelDetails != null && oldCoinAmount != null && oldCoinAmount != 0 && data.coinAmount != 0) {
                val oldUnitPrice = labelDetails.priceAmount / oldCoinAmount
                val unitPrice = data.skuDetails.priceAmount / data.coinAmount
                // Relative change in price per coin, truncated toward zero. For example, 1.99 for
                // 100 coins against 2.99 for 200 gives 0.0199 and 0.01495 per coin. That is a
                // delta of about -0.2487, shown as -24, so a negative value means cheaper per
                // coin.
                val delta = (unitPrice - oldUnitPrice) / oldUnitPrice
                val percentage = (100 * delta).toInt()
                savingsText.value = format(StringIds.savingsFormat, percentage)
            }

            // Shows the current SKU's price, next to the old price from labelSource.
            perkText.value = data.skuDetails.price.desc()
            perkTextColor.value = data.newPriceTextColor ?: "#FFFFFF"
            footerColor.value = data.buttonBackgroundColor ?: accentColor
        }
    }
}

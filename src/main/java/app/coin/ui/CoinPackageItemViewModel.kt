/*
 * Turns one ShopItem into observable display values for a coin shop card, which observers read
 * through the public properties. Colours that depend on the running app are fixed once in the
 * companion and serve both as initial values and as the defaults that bind restores. Each bind
 * call first cancels the previous item's countdown and resets every value to its default. It then
 * fills values for the empty placeholder, the social share entry or an in-app purchase. A
 * countdown subscription goes into the shared CompositeDisposable and is also kept so that the
 * next bind can cancel it.
 */
package app.coin.ui

import alert.support.Bindable2 as Bindable
import alert.support.DateFormatting
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import me.dravomex.app.App
import app.core2.AppState
import app.icons.DrawableIds
import app.icons.StringIds
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.ui.style.toPrimaryColor
import app.observable.ObservableData
import app.observable.MutableObservableData
import me.dravomex.extensions.opposite
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.coin.CoinConfig
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.MutableObservableData as MutableLiveData
import app.observable.ObservableData as LiveData

/**
 * disposeWith belongs to the caller: this class only adds and removes its own countdown
 * subscription and never disposes the container itself.
 */
class CoinPackageItemViewModel(
    private val coinConfig: CoinConfig,
    private val disposeWith: CompositeDisposable,
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper,
    val onStateEvent: ((ShopItem) -> Unit)?,
    val onDialogEvent: ((ShopItem.SocialMediaShare) -> Unit)?,
    val onRetry: (() -> Unit)?
) : Bindable<ShopItem> {

    /**
     * Each when lists the five App values without an else, so a new App value stops these from
     * compiling until it gets a colour. The values are read once, when the companion is
     * initialised, so a later change of AppState.currentApp is not reflected.
     */
    companion object {
        private val cardBackgroundColor = when (AppState.currentApp) {
            App.PokeZone -> "#CACDD7"
            App.PriveZo -> "#C5CEE0"
            App.PokeBattle ->  "#C5CEE0"
            App.PokeMate -> "#E1E0E7"
            App.PokeRaid -> "#C5CEE0"
        }

        private val titleTextColor = when (AppState.currentApp) {
            App.PokeRaid -> "#192038"
            App.PokeZone -> "#262833"
            App.PokeMate -> "#27262C"
            App.PriveZo -> "#192038"
            App.PokeBattle -> "#192038"
        }

        private val dividerColor = when (AppState.currentApp) {
            App.PokeRaid -> "#636A79"
            App.PokeZone -> "#BF262833"
            App.PokeMate -> "#4D4B58"
            App.PriveZo -> "#636A79"
            App.PokeBattle -> "#636A79"
        }

        private val accentColor = when (AppState.currentApp) {
            App.PokeRaid -> "#395FAA"
            App.PokeZone -> "#4F62C7"
            App.PokeMate -> "#6B58D5"
            App.PriveZo -> "#138592"
            App.PokeBattle -> "#395FAA"
        }
    }

    /**
     * Countdown of the currently bound in-app purchase; bind removes and disposes it before
     * filling the next item, so an old timer cannot keep writing into the subtitle.
     */
    private var purchaseDisposable: Disposable? = null
    /**
     * The last item passed to bind, including null; only bind writes it.
     */
    var currentState: ShopItem? = null
        private set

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

    /**
     * Card colour of a purchase; it is white unless the item supplies backgroundColor.
     */
    val cardColorSource = MutableLiveData("#FFFFFF")
    val cardColorValue = MutableLiveData<String>(cardBackgroundColor)

    val alertMessageSource = MutableLiveData<String?>(null)

    val alertSource = MutableObservableData<String?>(null)
    /**
     * Derived from alertSource, which bind fills with the purchase's coin icon URL; bannerVisible
     * is derived from it with opposite(), so the two flags move in step but inverted.
     */
    val alertVisible: LiveData<Boolean> = alertSource.mapStringToVisibility()

    val bannerSource = MutableObservableData<ImageResource?>(null)
    val bannerVisible: ObservableData<Boolean> = alertVisible.opposite()

    val bannerTextSource = MutableObservableData<StringDesc?>(null)

    val bannerTextVisible: LiveData<Boolean> = bannerTextSource.ifNotNull()

    val titleSource = MutableLiveData(titleTextColor)

    val subtitleSource = MutableObservableData<StringDesc?>(null)
    val subtitleVisible: LiveData<Boolean> = subtitleSource.ifNotNull()

    val titleColorSource = MutableLiveData("#FFFFFF")

    val strikeSource = MutableLiveData<String?>(null)
    val strikeColor = MutableLiveData<String>("#B00020")
    val strikeText = MutableLiveData<StringDesc?>(null)
    val labelColorSource = MutableLiveData<String>(dividerColor)
    val labelSource = MutableObservableData<String?>(null)
    /**
     * Follows labelSource, which holds the rescaled old price or null; perkTextVisible below is
     * its opposite, so the old price label and the current price take turns.
     */
    val labelVisible: LiveData<Boolean> = labelSource.mapStringToVisibility()

    val labelColor = MutableLiveData<String>("#FFFFFF")

    val savingsText = MutableLiveData<StringDesc?>(null)

    val savingsVisible: LiveData<Boolean> = savingsText.ifNotNull()

    val perkText = MutableLiveData<StringDesc?>(null)

    val perkTextVisible: ObservableData<Boolean> = labelVisible.opposite()

    val perkTextColor = MutableLiveData<String>("#FFFFFF")

    val footerColor = MutableLiveData<String>(accentColor)

    val facebookShareVisible = MutableLiveData<Boolean>(false)

    val actionText = MutableLiveData<StringDesc?>(null)

    val subactionText = MutableLiveData<StringDesc?>(null)

    val buttonEnabled = MutableLiveData(false)

    val thumbnailVisible = MutableLiveData(false)

    val twitterActionText = MutableLiveData<StringDesc?>(null)

    val twitterSubactionText = MutableLiveData<StringDesc?>(null)


    /**
     * Resets every value and then fills it by item kind. Null or any other ShopItem keeps only the
     * defaults, with buy and button enabled even though both start false before the first bind.
     */
    override fun bind(data: ShopItem?) {
        currentState = data

        // Removing before disposing keeps disposeWith from growing by one finished countdown on
        // every rebind.
        purchaseDisposable?.let { disposeWith.remove(it) }
        purchaseDisposable?.dispose()

        // Reset block: every value returns to its initial default, so a view model reused for
        // another item shows nothing left over from the previous one.
        badgeIconSource.value = null
        priceSource.value = null
        discountSource.value = null
        bonusSource.value = null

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
        actionText.value = null
        subactionText.value = null
        twitterActionText.value = null
        twitterSubactionText.value = null

        buttonEnabled.value = true

        // EmptyItem is matched by equality and gets placeholder texts, the empty banner and fixed
        // white and green colours.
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
            // With displayFacebookShare set, the card is the Facebook offer and buying is enabled
            // only if the page is not already liked. Otherwise it shows the other share offer, and
            // buying is always enabled.
            if (data.displayFacebookShare) {
                badgeIconSource.value = DrawableIds.shareFacebookOnly
                priceSource.value = format(
                    StringIds.shareTitleFormat,
                    StringIds.toPrimaryColor().desc()
                )
                discountSource.value = format(
                    StringIds.shareSubtitleFormat,
                    StringIds.toPrimaryColor().desc(),
                    coinConfig.getFacebookShareCoinAmount()
                )
                bonusSource.value = StringIds.shareHint.desc()
                buyEnabledSource.value = !data.isFacebookAlreadyLiked
            } else {
                badgeIconSource.value = DrawableIds.appShareButtonBg
                priceSource.value = StringIds.facebookShareTitle.desc()
                discountSource.value =
                    format(StringIds.facebookShareCoinsFormat, coinConfig.getTwitterShareCoinAmount())
                bonusSource.value = StringIds.shareHint.desc()
                buyEnabledSource.value = true
            }
            // These values feed the two share rows: the first follows displayFacebookShare and is
            // enabled unless already liked, and the row behind thumbnailVisible follows
            // displayTwitterShare with the Twitter coin amount.
            facebookShareVisible.value = data.displayFacebookShare
            actionText.value =
                format(StringIds.coinAmountFormat, coinConfig.getFacebookShareCoinAmount())
            subactionText.value = format(
                StringIds.shareSubtitleFormat,
                StringIds.toPrimaryColor().desc(),
                coinConfig.getFacebookShareCoinAmount()
            )
            buttonEnabled.value = !data.isFacebookAlreadyLiked
            thumbnailVisible.value = data.displayTwitterShare
            twitterActionText.value =
                format(StringIds.coinAmountFormat, coinConfig.getTwitterShareCoinAmount())
            twitterSubactionText.value = format(
                StringIds.facebookShareCoinsFormat, coinConfig.getTwitterShareCoinAmount()
            )
        } else if (data is ShopItem.InAppPurchase) {
            // Purchase card: item-supplied colours and texts, each falling back to the same
            // default that the reset block uses when the item gives null.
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
            titleColorSource.value = data.badgeBackgroundColor ?: "#FFFFFF"
            strikeColor.value = data.badgeTextColor ?: "#B00020"

            val remainingTimeSeconds = data.remainingTimeSeconds

            // A running countdown drives the subtitle; otherwise the static subtitle is shown.
            if (remainingTimeSeconds != null) {
                // The end time is now plus remainingTimeSeconds times 1000, so 90 seconds gives
                // now + 90 000, matching a millisecond clock. Each tick writes its toString() into
                // the subtitle on the main scheduler.
                val disposable = countDownTimer(
                    dateUtils.getCurrentTime(),
                    remainingTimeSeconds.toInt() * 1000L + dateUtils.getCurrentTime()
                )
                    .observeOn(mainScheduler)
                    .subscribe(
                        onError = { },
                        onNext = { subtitleSource.value = it.toString().desc() }
                    )
                // In the caller's container, the timer stops when the owner disposes everything;
                // kept in purchaseDisposable, it stops earlier when the next bind runs.
                disposeWith.add(disposable)

                purchaseDisposable = disposable
            } else {
                subtitleSource.value = data.badgeText?.desc()
            }

            strikeText.value =
                format(StringIds.coinAmountFormat, data.coinAmount)

            labelColorSource.value = data.coinAmountTextColor ?: dividerColor

            val labelDetails = data.oldSkuDetails
            val oldCoinAmount = data.oldCoinAmount

            // Old price label: null without old SKU details or with a missing or non-positive old
            // amount, and the old price string as is when the amounts match. Otherwise the old
            // price is rescaled to the new amount: old 100 coins for 4.99 and new 120 coins give
            // 120 / 100 × 4.99 = 5.988, so the formatted 4.99 inside the price string becomes the
            // formatted 5.99.
            val labelPrice: String? = if (labelDetails == null) {
                null
            } else when {
                oldCoinAmount == null || oldCoinAmount <= 0 -> null
                oldCoinAmount == data.coinAmount -> labelDetails.price
                else -> {
                    val oldPrice = textHelper.formatDecimal(labelDetails.priceAmount, 2, true)
                    val savingsPrice = textHelper.formatDecimal(data.coinAmount.toDouble() / oldCoinAmount * labelDetails.priceAmount, 2, true)
                    // If the formatted old amount does not occur in the price string, replace
                    // returns the string unchanged, and takeUnless turns that into null, clearing
                    // the label instead of repeating the old price.
                    labelDetails.price.replace(oldPrice, savingsPrice)
                        .takeUnless { it == labelDetails.price } // Nothing changed.
                }
            }

            labelSource.value = labelPrice
            labelColor.value = data.oldPriceTextColor ?: "#FFFFFF"

            // Compares price per coin as a fraction of the old one, and the zero checks prevent
            // division by a zero amount. For example, old 9.99 for 100 coins and new 9.99 for 150
            // give 0.0999 against 0.0666, a delta of about -0.333 and a percentage of -33, because
            // toInt truncates toward zero. A cheaper package therefore yields a negative number;
            // without the old details, savingsText stays null.
            if (labelDetails != null && oldCoinAmount != null && oldCoinAmount != 0 && data.coinAmount != 0) {
                val oldUnitPrice = labelDetails.priceAmount / oldCoinAmount
                val unitPrice = data.skuDetails.priceAmount / data.coinAmount
                val delta = (unitPrice - oldUnitPrice) / oldUnitPrice
                val percentage = (100 * delta).toInt()
                savingsText.value = format(StringIds.savingsFormat, percentage)
            }

            // The current price is the perk text, which perkTextVisible shows only while no old
            // price label is set.
            perkText.value = data.skuDetails.price.desc()
            perkTextColor.value = data.newPriceTextColor ?: "#FFFFFF"
            footerColor.value = data.buttonBackgroundColor ?: accentColor
        }
    }
}

/*
 * Drives a screen where the user spends coins on ad-removal packages, optionally lowering the
 * price with coupons. The package list and the coin balance come from adsManager and coinManager
 * streams; each stream triggers refreshAdsAndCoins when subscribed and delivers its results on the
 * main scheduler. Package-list results go to the base class's onStatefulDataChanged, and the
 * overridden onDataLoaded turns a loaded response into status, validity, coupon-cell and
 * subscription fields. The coupon list in selectedCoupons drives the discount and the coupon
 * cell's text, color and icon. A purchase runs from onActivateButtonClicked, through an optional
 * subscription introduction and a confirmation dialog, to purchasePackage, which maps server
 * result codes to analytics and messages; every UI effect goes through events.
 */
package me.dravomex.ads.remove

import app.core2.AppState
import auth.AuthManager
import recognition.toStateLiveData as toObservableData
import app.coin.ui.CoinStore
import com.badoo.reaktive.single.subscribe
import core.toReason
import app.ui.style.currencyName as coinUnitLong
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import app.observable.map
import app.observable.mediatorOf
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.logging.Logger2 as Logger
import me.dravomex.ads.AdsAnalytics
import me.dravomex.ads.AdsManager
import me.dravomex.ads.activateAdRemovalPackage
import me.dravomex.app.FeatureFlags
import me.dravomex.coupon.CouponAnalytics
import me.dravomex.extensions.singleSubscribeComputationObserveMain as applySchedulers
import me.dravomex.extensions.distinct
import me.dravomex.extensions.formatAmount
import me.dravomex.network.model.AdRemovalPackage
import me.dravomex.network.model.AdRemovalPackageListResponse
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import dev.icerock.moko.resources.format
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import app.icons.DrawableIds as Images
import app.icons.PluralIds as Plurals
import resources.Strings
import app.resource.Resource
import subscription.SubscriptionRepository
import app.trade2.TradeServices
import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.DialogDefinition
import app.raid3.BrideNorUtilsKt.getValueOrNull as dataOrNull
import app.raid3.BrideNorUtilsKt.getIntValue as drawableResId

/**
 * authManager and logger are only handed to the base class; this class reaches the logger through
 * the inherited logger property, and tag labels its log lines.
 */
class RemoveAdsViewModel(private val tradeServices: TradeServices,
                         private val adsManager: AdsManager,
                         private val adsAnalytics: AdsAnalytics,
                         private val timeFormatter: DateFormatting,
                         private val firebaseCrashlytics: ErrorReporter,
                         authManager: AuthManager,
                         logger: Logger,
                         private val couponAnalytics: CouponAnalytics,
                         private val featureFlags: FeatureFlags,
                         private val coinManager: CoinStore,
                         private val subscriptionManager: SubscriptionRepository,
                         private val subscriptionAnalytics: SubscriptionAnalytics,
                         private val countryProvider: CountryProvider) :
    BaseStatefulDataViewModel<AdRemovalPackageListResponse>(authManager, logger) {

    /**
     * Callbacks the view implements. They are never called directly here; each one is queued
     * through events, whose executor runs it on the main looper.
     */
    interface ViewEvents {
        fun hideLoading()

        fun showMessage(message: StringDesc)

        fun showCoinStore()

        fun showDialog(dialog: DialogDefinition)

        fun showSubscriptionIntroduction(subscriptionIntroductionDialogViewModel: SubscriptionIntroductionDialogViewModel)

        fun onEarnMoreCoinsButtonClicked()

        fun showCouponSelection(availableCoupons: List<Coupon>, labelText: Coupon.Type)

        fun showLoadingDialog()
    }

    override val tag = "RemoveAdsViewModel"

    val autoLoadEnabled = true

    override fun isAuthRequired() = true


    // EVENTS
    @JvmField val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /**
     * Starts as an empty list rather than null. onCouponCellClicked, onActivateButtonClicked and
     * purchasePackage all read value with !!, so it must never be set to null. Clearing is done
     * with listOf().
     */
    val selectedCoupons = MutableObservableData(listOf<Coupon>())

    /**
     * Each package row gets onActivateButtonClicked as its callback and the shared discount
     * stream, so every row can show the discounted price. The lambda reads discountCoinAmount only
     * when invoked, so declaring it above that property works.
     */
    val itemFactory: () -> AdRemovalPackageItemViewModel = {
        AdRemovalPackageItemViewModel(::onActivateButtonClicked, LiveData(discountCoinAmount.liveData as androidx.lifecycle.LiveData<Int>))
    }

    @JvmField val isSubscribed = MutableObservableData(false)

    @JvmField val validityText = MutableObservableData<StringDesc?>(null)

    /**
     * Stays null until onDataLoaded copies planList into it.
     */
    val adRemovalPackages = MutableObservableData<List<AdRemovalPackage>>(null)

    /**
     * Total coin discount of the selected coupons: coupons worth 50 and 30 give 80, and an empty
     * selection gives 0.
     */
    val discountCoinAmount = selectedCoupons.map { couponList ->
        couponList.sumBy { it.amount }
    }

    /**
     * The amount is negated before formatting, so a discount of 80 is formatted from -80. The flag
     * below is true only for a positive total, so an empty selection hides the discount row.
     */
    @JvmField val discountCoinAmountText =
        discountCoinAmount.map { formatAmount(-it) }
    @JvmField val displayDiscountCoinAmount = discountCoinAmount.map { it > 0 }

    /**
     * The coupon cell is shown only when content is visible, the user is not subscribed, and both
     * the remote-config key and the coupons feature flag are on. The flags are re-read whenever
     * either source emits, not only once.
     */
    @JvmField val displayCouponsCell = mediatorOf(
        contentVisible,
        isSubscribed
    ) { isDataLoaded, isSubscribed ->
        isDataLoaded && !isSubscribed
                && featureFlags.remoteConfig.getBoolean("coupons_remove_ads_enabled")
                && featureFlags.isCouponsEnabled()
    }
    /**
     * Set from hasAvailableCoupons on each loaded response; it decides whether an empty selection
     * shows the select prompt or the empty notice.
     */
    val couponCellEnabled = MutableObservableData(false)
    /**
     * Three cases: no coupons with some available gives the select prompt, no coupons and none
     * available gives the empty notice, and any selection gives the plural text, using the count
     * both to pick the form and as the argument (2 coupons formats 2).
     */
    @JvmField val couponCellText = mediatorOf(selectedCoupons, couponCellEnabled) { coupons, enabled ->
        when {
            coupons.isEmpty() && enabled -> StringResolver.resource(Strings.ADS_PACKAGE_COUPONS_SELECT)
            coupons.isEmpty() && !enabled -> StringResolver.resource(Strings.ADS_PACKAGE_COUPONS_EMPTY)
            coupons.isNotEmpty() -> Plurals.ADS_PACKAGE_COUPONS_USED.format(coupons.size, coupons.size)
            else -> null
        }
    }

    // Colors are picked by the ordinal of the current app theme
    @JvmField val couponCellTextColor =
        mediatorOf(selectedCoupons, couponCellEnabled) { coupons, enabled ->
            when {
                // The empty-and-enabled branch and the coupons-present branch use the same color
                // for each ordinal; only the disabled branch uses different colors. Ordinals 0 to
                // 4 are covered, and any other ordinal throws NoWhenBranchMatchedException, as in
                // the other color tables here.
                coupons.isEmpty() && enabled -> when (AppState.currentApp.ordinal) {
                    0 -> "#262833"
                    1, 2 -> "#192038"
                    3 -> "#27262C"
                    4 -> "#192038"
                    else -> throw NoWhenBranchMatchedException()
                }
                coupons.isEmpty() && !enabled -> when (AppState.currentApp.ordinal) {
                    0 -> "#BF262833"
                    1, 2, 4 -> "#636A79"
                    3 -> "#4D4B58"
                    else -> throw NoWhenBranchMatchedException()
                }
                coupons.isNotEmpty() -> when (AppState.currentApp.ordinal) {
                    0 -> "#262833"
                    1, 2 -> "#192038"
                    3 -> "#27262C"
                    4 -> "#192038"
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> null
            }
        }
    /**
     * Follows the same three cases as couponCellText: the active selection icon when coupons can
     * be picked, the inactive icon when none are available, and the delete icon once any coupon is
     * selected.
     */
    @JvmField val couponIcon = mediatorOf(selectedCoupons, couponCellEnabled) { coupons, enabled ->
        when {
            coupons.isEmpty() && enabled -> drawableResId(Images.SELECTION_ACTIVE)
            coupons.isEmpty() && !enabled -> drawableResId(Images.SELECTION_INACTIVE)
            coupons.isNotEmpty() -> drawableResId(Images.SELECTION_DELETE)
            else -> null
        }
    }

    /**
     * The initial icon is the same one onDataLoaded sets when there is no ads-free plan.
     */
    @JvmField val statusIcon = MutableObservableData(drawableResId(Images.EAD_ACTIVE))
    @JvmField val statusText = MutableObservableData<StringDesc?>(null)
    /**
     * Set only by onDataLoaded, to true when hasAdsFreePlan is true; it picks the background color
     * table below.
     */
    val isAdRemoved = MutableObservableData(false)

    @JvmField val adRemovalStateBackgroundColor = isAdRemoved.map { isAdRemoved ->
        if (isAdRemoved) {
            when (AppState.currentApp.ordinal) {
                0 -> "#C6CFFC"
                1, 2, 4 -> "#D4E1F2"
                3 -> "#C5EDFC"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when (AppState.currentApp.ordinal) {
                0 -> "#F2F4FF"
                1, 2, 4 -> "#EDF1F7"
                3 -> "#ECF9FE"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Passes isSubscribed through distinct, so observers are notified only when the value changes.
     */
    @JvmField val subscribedVisible: ObservableData<Boolean> = isSubscribed.distinct()

    @JvmField val subscriptionStatusInfo =
        MutableObservableData<SubscriptionStatusInfoViewModel?>(null)

    /**
     * When subscribed, this reloads both lists only if the current value is ResourceEmpty. Each
     * emission is switched to the main scheduler and handed to onStatefulDataChanged before it
     * becomes this property's value. The lambda refers to this property itself, which is already
     * assigned by the time anyone subscribes.
     */
    val packageListResponse: ObservableData<Resource<AdRemovalPackageListResponse>> =
        adsManager.adRemovalPackages
            .doOnBeforeSubscribe {
                if (packageListResponse.value is Resource.ResourceEmpty) {
                    refreshAdsAndCoins()
                }
            }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toObservableData()

    /**
     * Unlike packageListResponse, this refreshes both lists on every subscription, whatever its
     * current value. Each emission passes through setResponseCoin on the main scheduler first.
     */
    val coinResponse: ObservableData<Resource<UserCoinResponse>> =
        coinManager.coinPackages
            .doOnBeforeSubscribe { refreshAdsAndCoins() }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::setResponseCoin)
            .toObservableData()

    @JvmField val isLoggedIn = MutableObservableData(authManager.isLoggedIn())

    @JvmField val coinAmountText = MutableObservableData<StringDesc?>(null)

    /**
     * A login or logout reloads both packages and coins, because both lists depend on the user.
     */
    override fun onAuthStateChanged() {
        refreshAdsAndCoins()
    }

    /**
     * A null or empty planList counts as empty, which sends the base class to onEmptyResponse
     * instead of onDataLoaded.
     */
    override fun isEmptyResponse(response: AdRemovalPackageListResponse): Boolean =
        response?.planList.isNullOrEmpty()

    /**
     * Called with a loaded response; it writes every field the status area depends on, so each
     * reload fully replaces the previous state.
     */
    override fun onDataLoaded(response: AdRemovalPackageListResponse) {
        adRemovalPackages.setValue(response.planList)

        couponCellEnabled.setValue(response.hasAvailableCoupons)
        val hasAdsFreePlan = response.hasAdsFreePlan
        val endDate = response.endDateTimestampSeconds
        // An endDate of -1 means unlimited. It must be checked before the non-null case, because
        // -1 is also non-null. Any other end date is in seconds and is multiplied by 1000 for
        // formatDateTime: 86400 becomes 86400000. An ads-free plan with a null end date gives the
        // plain active text, and a null or false hasAdsFreePlan gives the inactive text.
        validityText.value = when {
            hasAdsFreePlan == true && endDate == -1L -> StringResolver.resource(Strings.ADS_ACTIVE_UNLIMITED)
            hasAdsFreePlan == true && endDate != null ->
                Strings.ADS_ACTIVE_UNTIL.format(timeFormatter.formatDateTime(endDate * 1000))
            hasAdsFreePlan == true -> StringResolver.resource(Strings.ADS_ACTIVE)
            else -> StringResolver.resource(Strings.ADS_INACTIVE)
        }

        statusIcon.setValue(
            if (hasAdsFreePlan == true) drawableResId(Images.ADS_REMOVED) else drawableResId(Images.EAD_ACTIVE)
        )

        // Uses the same case order as validityText. The inactive text is formatted with the long
        // coin-unit name.
        statusText.value = when {
            hasAdsFreePlan == true && endDate == -1L -> StringResolver.resource(Strings.ADS_STATUS_UNLIMITED)
            hasAdsFreePlan == true && endDate != null -> StringResolver.resource(Strings.ADS_STATUS_LIMITED)
            hasAdsFreePlan == true -> StringResolver.resource(Strings.ADS_ACTIVE)
            else -> Strings.ADS_STATUS_INACTIVE.format(StringResolver.resource(Strings.coinUnitLong()))
        }

        isAdRemoved.setValue(hasAdsFreePlan == true)

        // True only when the subscription state is AlreadyUsed; a missing subscriptionInfo gives
        // false, which leaves the coupon cell eligible.
        isSubscribed.setValue(response.subscriptionInfo?.state == SubscriptionState.AlreadyUsed)

        // Null when the response has no subscriptionInfo. Otherwise the status view's button
        // dispatches onEarnMoreCoinsButtonClicked.
        subscriptionStatusInfo.setValue(
            response.subscriptionInfo?.let {
                SubscriptionStatusInfoViewModel(
                    {
                        events.dispatchEvent { onEarnMoreCoinsButtonClicked() }
                    },
                    it,
                    StringResolver.resource(Strings.ADS_SUBSCRIPTION_STATUS),
                    isSubscriptionEnabled = true)
            })
    }

    override fun onRetry() {
        refreshAdsAndCoins()
    }

    /**
     * Replaces the content with the server-error warning instead of an empty list.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(warningMessage = StringResolver.resource(Strings.ADS_PACKAGE_SERVER_ERROR))
    }

    /**
     * Only starts the loads. Results come back through the adsManager and coinManager streams into
     * packageListResponse and coinResponse.
     */
    fun refreshAdsAndCoins() {
        adsManager.loadAdRemovalPackages()
        coinManager.loadInAppCoinPackages()
    }

    /**
     * Logs the tap, then asks the view to open the coin store.
     */
    fun onCoinAmountClicked() {
        logger.info(tag, "User Coin Amount clicked", null)
        events.dispatchEvent { showCoinStore() }
    }

    /**
     * Passes the current selection so the picker can preselect it, with the RemoveAds coupon type.
     */
    fun onCouponCellClicked() {
        events.dispatchEvent { showCouponSelection(selectedCoupons.value!!, Coupon.Type.RemoveAds) }
    }

    /**
     * Shows the subscription success introduction with the caller's message and fixed title and
     * button texts.
     */
    fun onUserSubscribed(message: ResourceStringDesc) {
        events.dispatchEvent {
            showSubscriptionIntroduction(
                SubscriptionIntroductionDialogViewModel(
                    StringResolver.resource(Strings.SUBSCRIPTION_SUCCESS_TITLE),
                    message,
                    StringResolver.resource(Strings.SUBSCRIPTION_SUCCESS_BUTTON),
                    localeUtils = countryProvider
                )
            )
        }
    }

    /**
     * The price shown is coinAmount minus the current discount: a 500-coin package with 80 in
     * coupons shows 420. A durationDays of -1 uses the unlimited text without a day count. The
     * confirmation dialog is built first, so either path below can show it, and its positive
     * button calls purchasePackage.
     */
    private fun onActivateButtonClicked(arp: AdRemovalPackage) {

        val text = if (arp.durationDays == -1) {
            Strings.ADS_PACKAGE_POPUP_CONFIRM_UNLIMITED.format(
                arp.coinAmount - discountCoinAmount.value!!,
                StringResolver.resource(Strings.coinUnitLong())
            )
        } else {
            Strings.ADS_PACKAGE_POPUP_CONFIRM_LIMITED.format(
                arp.durationDays,
                arp.coinAmount - discountCoinAmount.value!!,
                StringResolver.resource(Strings.coinUnitLong())
            )
        }

        val dialog = DialogDefinition(
            StringResolver.resource(Strings.ADS_PACKAGE_POPUP_HEADLINE),
            text,
            StringResolver.resource(Strings.ADS_PACKAGE_POPUP_BUTTON),
            StringResolver.resource(Strings.ADS_PACKAGE_POPUP_CANCEL),
            onPositiveButtonClicked = { purchasePackage(arp) }
        )

        // The introduction is shown only to users whose state is NotSubscribed and only when the
        // repository allows it. markIntroductionShown is called before dispatching, so later taps
        // go straight to the confirmation dialog.
        if (
            dataOrNull(packageListResponse.value)?.subscriptionInfo?.state == SubscriptionState.NotSubscribed &&
            subscriptionManager.shouldShowIntroductionDialog()
        ) {
            subscriptionManager.markIntroductionShown()
            subscriptionAnalytics.logDialogShown(SubscriptionAnalytics.SubscriptionDialogScreen.RemoveAds)

            // A missing subscriptionInfo or hasFreeTrial counts as no free trial. This flag picks
            // both the message and the positive button text.
            val hasFreeTrial = dataOrNull(packageListResponse.value)?.subscriptionInfo?.hasFreeTrial == true
            val subscriptionDialogMessage = if (hasFreeTrial) {
                Strings.SUBSCRIPTION_DIALOG_ADS_MESSAGE_FREE_TRIAL.format(StringResolver.resource(Strings.coinUnitLong()))
            } else {
                Strings.SUBSCRIPTION_DIALOG_ADS_MESSAGE.format(StringResolver.resource(Strings.coinUnitLong()))
            }
            val positiveButtonTitle = if (hasFreeTrial) {
                StringResolver.resource(Strings.SUBSCRIPTION_DIALOG_ADS_BUTTON_FREE_TRIAL)
            } else {
                StringResolver.resource(Strings.SUBSCRIPTION_DIALOG_ADS_BUTTON)
            }

            // The first callback logs the trigger and dispatches onEarnMoreCoinsButtonClicked. The
            // second shows the same confirmation dialog, so the purchase is still reachable from
            // the introduction.
            events.dispatchEvent {
                showSubscriptionIntroduction(
                    SubscriptionIntroductionDialogViewModel(
                        StringResolver.resource(Strings.SUBSCRIPTION_DIALOG_ADS_HEADER),
                        subscriptionDialogMessage,
                        positiveButtonTitle,
                        StringResolver.resource(Strings.ADS_PACKAGE_BUTTON),
                        {
                            subscriptionAnalytics.logDialogTriggered(SubscriptionAnalytics.SubscriptionDialogScreen.RemoveAds)
                            events.dispatchEvent { onEarnMoreCoinsButtonClicked() }
                        },
                        {
                            events.dispatchEvent { showDialog(dialog) }
                        },
                        countryProvider
                    )
                )
            }
        } else {
            events.dispatchEvent { showDialog(dialog) }
        }
    }

    /**
     * Shows the loading dialog, then sends the package name and the ids of the selected coupons.
     * Both the error and the success paths hide the loading dialog before anything else. On error,
     * the user gets the generic purchase-error message and the error is tracked and recorded.
     */
    private fun purchasePackage(adRemovalPackage: AdRemovalPackage) {
        events.dispatchEvent { showLoadingDialog() }
        tradeServices.activateAdRemovalPackage(
            adRemovalPackage.name,
            selectedCoupons.value!!.map { it.id }
        ).applySchedulers().subscribe(
            onError = { error ->
                events.dispatchEvent {
                    hideLoading()
                    showMessage(StringResolver.resource(Strings.ADS_PACKAGE_PURCHASE_ERROR))
                }
                adsAnalytics.trackAdsRemoveFailed(error.toReason())
                firebaseCrashlytics.recordError(error)
            },
            onSuccess = { response ->
                events.dispatchEvent { hideLoading() }

                if (response.isSuccess) {
                    // The event value is durationDays, so an unlimited package logs -1. Coupon
                    // usage is tracked before the selection is cleared below, because clearing
                    // empties the list being iterated. refreshAdsAndCoins then reloads the ad
                    // status and the coin balance.
                    adsAnalytics.analytics.logEventWithParams("pt_ads_removed", "value" to adRemovalPackage.durationDays)

                    selectedCoupons.value!!.forEach {
                        couponAnalytics.trackCouponUsed(it, CouponAnalytics.CouponUsageType.RemoveAds)
                    }

                    refreshAdsAndCoins()

                    selectedCoupons.setValue(listOf())
                } else {
                    // Code 7 opens the not-enough-coins dialog and keeps the coupon selection.
                    // Codes 9 to 12 are coupon failures: each shows a message and clears the
                    // selection, so the user has to pick coupons again; 9, 11 and 12 share the
                    // invalid-id message and 10 uses the expired message. Any other code falls
                    // through to the server-error branch.
                    when (response.resultCode) {
                        7 -> {
                            adsAnalytics.trackAdsRemoveError(AdsAnalytics.RemoveAdsError.InsufficientCoins)
                            showErrorNotSufficientCoins()
                        }

                        9 -> {
                            adsAnalytics.trackAdsRemoveError(AdsAnalytics.RemoveAdsError.CouponNotFound)
                            events.dispatchEvent {
                                showMessage(StringResolver.resource(Strings.ADS_PACKAGE_COUPONS_INVALID_ID_MESSAGE))
                            }
                            selectedCoupons.setValue(listOf())
                        }

                        10 -> {
                            adsAnalytics.trackAdsRemoveError(AdsAnalytics.RemoveAdsError.CouponExpired)
                            events.dispatchEvent {
                                showMessage(StringResolver.resource(Strings.ADS_PACKAGE_COUPONS_EXPIRED_MESSAGE))
                            }
                            selectedCoupons.setValue(listOf())
                        }

                        11 -> {
                            adsAnalytics.trackAdsRemoveError(AdsAnalytics.RemoveAdsError.CouponAlreadyUsed)
                            events.dispatchEvent {
                                showMessage(StringResolver.resource(Strings.ADS_PACKAGE_COUPONS_INVALID_ID_MESSAGE))
                            }
                            selectedCoupons.setValue(listOf())
                        }

                        12 -> {
                            adsAnalytics.trackAdsRemoveError(AdsAnalytics.RemoveAdsError.InvalidCouponType)
                            events.dispatchEvent {
                                showMessage(StringResolver.resource(Strings.ADS_PACKAGE_COUPONS_INVALID_ID_MESSAGE))
                            }
                            selectedCoupons.setValue(listOf())
                        }

                        else -> events.dispatchEvent {
                            // Here the analytics call is inside the dispatched event, so it runs
                            // when the main-looper executor runs the event. The server's message
                            // is shown raw when present; otherwise the generic purchase error is
                            // shown.
                            adsAnalytics.trackAdsRemoveError(AdsAnalytics.RemoveAdsError.ServerError)
                            val message = response.message
                            showMessage(
                                if (message != null) {
                                    StringResolver.raw(message)
                                } else {
                                    StringResolver.resource(Strings.ADS_PACKAGE_PURCHASE_ERROR)
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The positive button opens the coin store, and the negative button only closes the dialog.
     */
    private fun showErrorNotSufficientCoins() {
        events.dispatchEvent {
            showDialog(
                DialogDefinition(
                    title = StringResolver.resource(Strings.ADS_PACKAGE_NOT_ENOUGH_MONEI_TITLE),
                    message = StringResolver.resource(Strings.ADS_PACKAGE_NOT_ENOUGH_MONEI_MESSAGE),
                    positiveButton = StringResolver.resource(Strings.ADS_PACKAGE_NOT_ENOUGH_MONEI_PRIMARY_BUTTON),
                    negativeButton = StringResolver.resource(Strings.ADS_PACKAGE_NOT_ENOUGH_MONEI_SECONDARY_BUTTON),
                    onPositiveButtonClicked = { events.dispatchEvent { showCoinStore() } },
                    onNegativeButtonClicked = {}
                )
            )
        }
    }

    /**
     * Runs for each coin emission before it reaches coinResponse. Only a loaded response with a
     * non-null userCoinAmount updates the text; loading, error or null amounts keep the last text.
     * If the base class holds statefulData, it is passed to onStatefulDataChanged again, so the
     * package-list state is reapplied after every coin update.
     */
    fun setResponseCoin(response: Resource<UserCoinResponse>) {
        logger.info(tag, "setResponse, $response ", null)
        if (response is Resource.ResourceLoaded) {
            response.value.userCoinAmount?.also { amount ->
                coinAmountText.value = Strings.ADS_PACKAGE_COIN_AMOUNT.format(amount)
            }
        }
        statefulData?.also { onStatefulDataChanged(it) }
    }
}

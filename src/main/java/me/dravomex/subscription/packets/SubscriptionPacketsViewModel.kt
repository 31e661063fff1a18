/*
 * Drives a subscription store screen: it loads subscription packets from the server, joins each
 * with its store billing details, and turns the selected packet into price, trial and discount
 * texts. Server states go into responseState. A separate stream queries the store for details
 * whenever a loaded state arrives, and onStatefulDataChanged holds back a loaded state until those
 * details exist, then replays it. Purchase and restore flows query existing store purchases, check
 * them with the server and report outcomes through the Events dispatcher. Item view models made by
 * the two factories are kept so that selection changes reach every one of them.
 */
package me.dravomex.subscription.packets

import auth.AuthManager
import app.billing.SubscriptionDetails
import app.billing.SubscriptionPurchase
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.core2.AppModeChecks
import app.core2.AppState
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.ObservableData as LiveData
import app.observable.MutableObservableData
import app.observable.map
import app.observable.mediatorOf
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import app.logging.Logger2 as Logger
import me.dravomex.extensions.loadFrom
import com.badoo.reaktive.single.observeOn
import me.dravomex.iab.IabQueryHelper
import me.dravomex.network.model.AndroidPurchase
import app.resource.Resource
import me.dravomex.subscription.SubscriptionAnalytics
import subscription.SubscriptionRepository as SubscriptionManager
import subscription.SubscriptionPacket
import me.dravomex.subscription.model.SubscriptionBenefit
import me.dravomex.subscription.model.SubscriptionPacketsResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import app.ui.style.currencyName
import localization.iconResByCountry
import app.icons.StringIds
import app.icons.PluralIds
import app.icons.DrawableIds
import app.raid3.BrideNorUtilsKt.getValueOrNull
import dev.icerock.moko.resources.desc.image.asImageDesc
import alert.support.CountryProvider
import alert.support.DialogDefinition
import app.observable.MutableObservableData as MutableLiveData
import app.resource.Resource as StatefulData

/**
 * Screen view model; it requires sign-in, and when the auth state changes it reloads the packets.
 */
class SubscriptionPacketsViewModel(
    private val subscriptionManager: SubscriptionManager,
    private val analytics: SubscriptionAnalytics,
    private val iabQueryHelper: IabQueryHelper,
    private val firebaseCrashlytics: ErrorReporter,
    localeUtils: CountryProvider,
    authManager: AuthManager,
    logger: Logger
) : BaseStatefulDataViewModel<SubscriptionPacketsResponse>(authManager, logger) {
    /**
     * Callbacks to the bound screen, sent through the events dispatcher on the main-looper
     * executor.
     */
    interface Events {
        fun showMessage(message: StringDesc)
        fun showAuthRequired()
        fun showDialog(dialog: DialogDefinition)
        fun openUrl(url: String)
        fun showEmptyResponseDialog()
        fun startPurchase(details: SubscriptionDetails)
        fun updateEmptyState(loading: Boolean, visible: Boolean?)
    }

    override val tag = "SubscriptionPacketsViewModel"
    override fun isAuthRequired() = true
    val loggingEnabled = true
    val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

    /**
     * Lazy, so the local country is read once, on first access to the icon.
     */
    val megaIcon by lazy {
        DrawableIds.megaIcon.iconResByCountry(localeUtils.getLocalCountryName()).asImageDesc()
    }

    /**
     * True while the base state is loading, empty or in error, so content is hidden in each of
     * these cases.
     */
    val displayEmptyScreenOrProgress = mediatorOf(
        loading,
        empty,
        error
    ) { loading, empty, error ->
        loading || empty || error
    }

    val packetsState = MutableLiveData<List<SubscriptionPacket>?>(null)

    val benefits = MutableLiveData<List<SubscriptionBenefit>?>(null)

    val packetIcon = MutableLiveData<StringDesc?>(null)

    val discountText = MutableLiveData<StringDesc?>(null)

    val purchaseLabel = MutableObservableData<StringDesc?>(null)

    /** The terms-of-service link text the screen's title shows; a click opens the terms. */
    val termsText = MutableObservableData<StringDesc?>(StringIds.termsOfServiceLink.desc())

    /**
     * Shown only when no empty screen or progress is displayed and the current app passes the mode
     * check.
     */
    val displayRestoreButton = displayEmptyScreenOrProgress.map {
        !it && AppModeChecks.isEnabled(AppState.currentApp)
    }

    /**
     * Set to false while the active-subscription check runs and back to true when it finishes.
     */
    val purchaseInProgress = MutableLiveData(true)
    /**
     * Set to false while a restore request runs and back to true when it finishes.
     */
    val restoreInProgress = MutableLiveData(true)

    private var benefitsEnabled = true

    private var selectedPacket: SubscriptionPacket? = null

    private val packetItemViewModels = mutableListOf<SubscriptionPacketItemViewModel>()
    /**
     * Each new packet row starts with the current selection and is kept so that later
     * onPacketSelected calls update it too.
     */
    val packetItemViewModelFactory = {
        SubscriptionPacketItemViewModel(::onPacketSelected).also {
            it.setSelectedItem(selectedPacket)
            packetItemViewModels.add(it)
        }
    }

    private val benefitItemViewModels = mutableListOf<SubscriptionBenefitItemViewModel>()
    /**
     * Each new benefit row is marked selected when the current packet qualifies for the discount,
     * and focused when the latest loaded response offers a free trial.
     */
    val benefitItemViewModelFactory = {
        SubscriptionBenefitItemViewModel().also {
            // Local copy so that the null check smart-casts for isDiscountApplicable.
            val selectedPacket = selectedPacket
            it.setSelected(selectedPacket != null && isDiscountApplicable(selectedPacket))
            it.setFocused(getValueOrNull(observableResponse.value)?.isFreeTrialAvailable == true)
            benefitItemViewModels.add(it)
        }
    }

    /**
     * Source of truth for the packets request; it starts empty, which is what triggers the first
     * load.
     */
    private val responseState = BehaviorSubject<StatefulData<SubscriptionPacketsResponse>>(
        Resource.ResourceEmpty
    )
    /**
     * Every purchase notification from the subscription manager reloads the packets.
     */
    private val refreshDisposable = subscriptionManager.purchaseNotified
        .subscribe(onNext = {
            loadPackets()
        })

    val observableResponse: LiveData<StatefulData<SubscriptionPacketsResponse>> =
        responseState
            .doOnBeforeSubscribe {
                // Load on first subscription while nothing has been requested yet
                if (observableResponse.value is Resource.ResourceEmpty) {
                    // Only when no state has arrived yet, so later observers do not start a second
                    // request.
                    loadPackets()
                }
            }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    /**
     * Store details keyed by makeKey; null means not queried yet, which makes
     * onStatefulDataChanged wait.
     */
    private val subscriptionDetails = BehaviorSubject<Map<String, SubscriptionDetails>?>(null)
    /**
     * For each loaded response, asks the store for the distinct packet ids (an empty list when
     * there are no packets) and indexes the results with the same key format as makeKey. On error
     * it publishes an empty map, which ends the wait, but then no packet finds its details.
     */
    private val subscriptionDetailsLoaderDisposable = responseState
        .filter { it is Resource.ResourceLoaded<*> }
        .map { it as Resource.ResourceLoaded<SubscriptionPacketsResponse> }
        .flatMapSingle { response ->
            iabQueryHelper.querySubscriptionDetails(
                response.value.subscriptionPackets?.map { packet ->
                    packet.id
                }?.distinct() ?: emptyList()
            )
        }
        .map { detailsList ->
            detailsList.associateBy { "${it.subscriptionId}/${it.planId}/${it.offerId}" }
        }
        .observeOn(mainScheduler)
        .subscribe(
            onError = {
                subscriptionDetails.onNext(
                    emptyMap()
                )
            },
            onNext = {
                subscriptionDetails.onNext(it)
            }
        )
    /**
     * Replays the current response state through onStatefulDataChanged each time the details
     * change, so a state held back while details were missing is shown once they arrive.
     */
    private val subscriptionDetailsDisposable =
        subscriptionDetails
            .subscribe(
                onError = {
                    onStatefulDataChanged(observableResponse.value!!)
                },
                onNext = {
                    onStatefulDataChanged(observableResponse.value!!)
                }
            )

    /**
     * A packet gets the free-trial label and benefit highlight only if benefits are enabled and
     * its store details carry a trial period.
     */
    fun isDiscountApplicable(packet: SubscriptionPacket): Boolean =
        benefitsEnabled && packet.details.trialPeriod != null

    /**
     * Disposes the previous request first, so an older load cannot keep feeding responseState
     * after a newer one has started.
     */
    fun loadPackets() {
        packetsDisposable?.dispose()
        packetsDisposable = responseState.loadFrom(
            subscriptionManager.getSubscriptionPackets()
        )
    }

    private var packetsDisposable: Disposable? = null

    override fun onAuthStateChanged() {
        loadPackets()
    }

    override fun onSignInClicked() {
        events.dispatchEvent {
            showAuthRequired()
        }
    }

    /**
     * Joins server packets with store details: first by exact sku/plan/offer key, then by the same
     * key with a null offer. For example, id "pro", plan "m", offer "x" tries "pro/m/x" and then
     * "pro/m/null". Packets matching neither key are dropped.
     */
    override fun onDataLoaded(data: SubscriptionPacketsResponse) {
        benefitsEnabled = true
        val packets = data.subscriptionPackets?.mapNotNull { serverSubscriptionPacket ->
            (subscriptionDetails.value?.get(
                makeKey(
                    serverSubscriptionPacket.id,
                    serverSubscriptionPacket.planId,
                    serverSubscriptionPacket.offerId
                )
            ) ?: subscriptionDetails.value?.get(
                makeKey(
                    serverSubscriptionPacket.id,
                    serverSubscriptionPacket.planId,
                    null
                )
            ))?.let {
                SubscriptionPacket(serverSubscriptionPacket, it)
            }
        }
        // Keeps an existing selection across reloads; otherwise picks the packet marked default,
        // else the first one, else null.
        if (selectedPacket == null) {
            onPacketSelected(
                packets?.firstOrNull {
                    it.meta.isDefault
                } ?: packets?.firstOrNull()
            )
        }
        packetsState.value = packets

        // Benefit rows created before this load still carry the old trial focus, so they are
        // refreshed here.
        for (viewModel in benefitItemViewModels) {
            viewModel.setFocused(data.isFreeTrialAvailable == true)
        }
    }

    /**
     * A resultCode of 1 is handed to the screen as updateEmptyState(true, null) and never reaches
     * the base class. A state with a value also stops here while store details are still null; the
     * details subscriber replays it later.
     */
    override fun onStatefulDataChanged(statefulData: Resource<SubscriptionPacketsResponse>) {
        val statefulData =
            if (getValueOrNull(statefulData)?.resultCode == 1) {
                events.dispatchEvent {
                    updateEmptyState(true, null)
                }
                return
            } else if (statefulData is Resource.ResourceWithValue<*> && subscriptionDetails.value == null) {
                // Wait until the store details are known before showing the packets
                return
            } else statefulData
        super.onStatefulDataChanged(statefulData)
    }

    /**
     * Empty means the packet list is null or has no items.
     */
    override fun isEmptyResponse(response: SubscriptionPacketsResponse): Boolean =
        response?.subscriptionPackets.isNullOrEmpty()

    /**
     * Unlike a resultCode of 1, this reports loading as false.
     */
    override fun onEmptyResponseAction() {
        events.dispatchEvent {
            updateEmptyState(false, null)
        }
    }

    override fun onRetry() {
        loadPackets()
    }

    /**
     * Empty screen asking the user to sign in, with a button labelled for that.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            null,
            StringIds.auth_required_message.desc(),
            null,
            StringIds.auth_required_button.desc()
        )
    }

    /**
     * Generic error text on the empty screen when the server returns no packets.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            null,
            StringIds.error_generic.desc(),
            null,
            StringIds.empty_response_button.desc()
        )
    }

    companion object {
        /**
         * Builds the lookup key for subscriptionDetails; a null plan or offer becomes the text
         * "null", matching how the loader formats missing fields.
         */
        fun makeKey(
            sku: String,
            planId: String?,
            offerId: String?
        ) =
            "$sku/$planId/$offerId"
    }

    private var restoredPurchase: SubscriptionPurchase? = null

    private var restoreDisposable: Disposable? = null
    private var confirmRestoreDisposable: Disposable? = null

    fun onTermsOfServiceClicked() {
        events.dispatchEvent {
            openUrl("https://app.example/privacy-policy.html")
        }
    }

    /**
     * The purchase goes ahead unless the server confirms an active subscription. With no store
     * purchases it skips the server, a failed server check counts as no subscription, and a failed
     * store query also goes on to purchase.
     */
    fun onPurchaseButtonClicked() {
        iabQueryHelper.queryExistingSubscriptions()
            .subscribeOn(mainScheduler)
            .flatMap { purchaseList ->
                val hasActiveSubscription = if (purchaseList.isEmpty()) {
                    singleOf(false)
                } else {
                    subscriptionManager.checkAndroidSubscription(
                        purchaseList.map { AndroidPurchase(iabResponse = it.iabResponse!!, signature = it.signature!!) }
                    ).map { it.hasSubscription }
                }
                hasActiveSubscription.onErrorReturnValue(false)
            }
            .observeOn(mainScheduler)
            .doOnBeforeSubscribe {
                purchaseInProgress.value = false
            }
            .doOnAfterFinally {
                purchaseInProgress.value = true
            }
            .subscribe(
                onError = {
                    purchaseSelectedPacket()
                },
                onSuccess = { hasActiveSubscription ->
                    if (!hasActiveSubscription) {
                        purchaseSelectedPacket()
                    } else {
                        // Already subscribed: shows a dialog that gets restoreSubscriptions as one
                        // of its actions instead of starting a new purchase.
                        events.dispatchEvent {
                            showDialog(
                                DialogDefinition(
                                    StringIds.active_subscription_title.desc(),
                                    StringIds.active_subscription_message.desc(),
                                    StringIds.active_subscription_manage.desc(),
                                    null,
                                    StringIds.active_subscription_restore.desc(),
                                    {
                                        events.dispatchEvent {
                                            showEmptyResponseDialog()
                                        }
                                    },
                                    null,
                                    ::restoreSubscriptions
                                )
                            )
                        }
                    }
                }
            )
    }

    /**
     * Restores using only the first store purchase, and remembers it for
     * confirmRestoreSubscriptionFromOtherAccount. The false flag is the only argument that differs
     * from the confirm call, which passes true.
     */
    fun restoreSubscriptions() {
        analytics.tracker.logEvent("pt_subs_restore_attempt")
        restoreDisposable?.dispose()
        restoreDisposable = iabQueryHelper.queryExistingSubscriptions()
            .subscribeOn(mainScheduler)
            .flatMap { purchaseList ->
                val purchase = purchaseList.firstOrNull()
                // The purchase is stored before the server call, so it is kept even when the
                // server request then fails.
                if (purchase != null) {
                    restoredPurchase = purchase
                    subscriptionManager.restoreAndroidSubscription(purchase.signature!!, purchase.iabResponse!!, false)
                } else {
                    singleOf(null)
                }
            }
            .observeOn(mainScheduler)
            .doOnBeforeSubscribe {
                restoreInProgress.value = false
            }
            .doOnAfterFinally {
                restoreInProgress.value = true
            }
            .subscribe(
                onError = {
                    analytics.logRestoreFailed(it.stackTraceToString())
                    firebaseCrashlytics.recordError(it)
                    events.dispatchEvent {
                        showMessage(StringIds.error_generic.desc())
                    }
                },
                onSuccess = { response ->
                    if (response == null) {
                        analytics.logRestoreFailure(SubscriptionAnalytics.Failure.SubscriptionNotFound)
                        events.dispatchEvent {
                            showDialog(
                                DialogDefinition(
                                    StringIds.no_subscription_found_title.desc(),
                                    StringIds.no_subscription_found_message.desc(),
                                    StringIds.ok.desc()
                                )
                            )
                        }
                    } else if (response.isSuccess) {
                        analytics.tracker.logEvent("pt_subs_restored")
                        events.dispatchEvent {
                            updateEmptyState(true, false)
                        }
                    } else if (response.resultCode != 1) {
                        analytics.logRestoreFailure(
                            SubscriptionAnalytics.Failure.ServerError(response.resultCode)
                        )
                        events.dispatchEvent {
                            showMessage(response.message?.desc() ?: StringIds.error_generic.desc())
                        }
                    } else {
                        // The subscription belongs to another account: ask before moving it
                        events.dispatchEvent {
                            showDialog(
                                DialogDefinition(
                                    StringIds.restore_from_other_account_title.desc(),
                                    StringIds.restore_from_other_account_message.desc(),
                                    StringIds.restore_from_other_account_confirm.desc(),
                                    StringIds.cancel.desc(),
                                    null,
                                    ::confirmRestoreSubscriptionFromOtherAccount
                                )
                            )
                        }
                    }
                }
            )
    }

    /**
     * Does nothing unless an earlier restore stored a purchase. It repeats that restore with the
     * flag set to true and signals the screen with updateEmptyState(true, true).
     */
    fun confirmRestoreSubscriptionFromOtherAccount() {
        val purchase = restoredPurchase ?: return
        confirmRestoreDisposable?.dispose()
        confirmRestoreDisposable = subscriptionManager.restoreAndroidSubscription(
            purchase.signature!!,
            purchase.iabResponse!!,
            true
        )
            .observeOn(mainScheduler)
            .doOnBeforeSubscribe {
                restoreInProgress.value = false
            }
            .doOnAfterFinally {
                restoreInProgress.value = true
            }
            .subscribe(
                onError = {
                    analytics.logRestoreFailed(it.stackTraceToString())
                    firebaseCrashlytics.recordError(it)
                    events.dispatchEvent {
                        showMessage(StringIds.error_generic.desc())
                    }
                },
                onSuccess = { response ->
                    if (response.isSuccess) {
                        analytics.tracker.logEvent("pt_subs_restored")
                        events.dispatchEvent {
                            updateEmptyState(true, true)
                        }
                    } else {
                        analytics.logRestoreFailure(
                            SubscriptionAnalytics.Failure.ServerError(response.resultCode)
                        )
                        events.dispatchEvent {
                            showMessage(response.message?.desc() ?: StringIds.error_generic.desc())
                        }
                    }
                }
            )
    }

    /**
     * Makes packet the selection and recomputes every text shown for it. A null packet clears the
     * texts and deselects all rows.
     */
    fun onPacketSelected(packet: SubscriptionPacket?) {
        selectedPacket = packet
        if (packet == null) {
            benefits.value = null
            packetIcon.value = null
            discountText.value = null
            purchaseLabel.value = null
            for (viewModel in packetItemViewModels) {
                viewModel.setSelectedItem(null)
            }
            for (viewModel in benefitItemViewModels) {
                viewModel.setSelected(false)
            }
            return
        }
        benefits.value = packet.meta.subscriptionBenefits
        val billingPeriod = packet.details.subscriptionPeriod
        // Ordinals 0 to 3 choose the day, week, month or year plural, and any other unit throws.
        // For example, a 3-unit period with ordinal 2 formats price_per_months with quantity 3 and
        // arguments price and 3.
        val pricePlural = when (billingPeriod.unit.ordinal) {
            0 -> PluralIds.price_per_days
            1 -> PluralIds.price_per_weeks
            2 -> PluralIds.price_per_months
            3 -> PluralIds.price_per_years
            else -> throw NoWhenBranchMatchedException()
        }
        val price = pricePlural.format(billingPeriod.numberOfUnits, packet.details.price, billingPeriod.numberOfUnits)
        // A packet that qualifies for the discount shows the free-trial text in place of its
        // price.
        this.packetIcon.value = if (isDiscountApplicable(packet)) StringIds.start_free_trial.desc() else price
        // Shown only when the packet meta has a save-up-to amount; otherwise the text is cleared.
        val discount = packet.meta.saveUpToCoinAmount?.let {
            StringIds.save_up_to.format(it, StringIds.currencyName().desc())
        }
        discountText.value = discount
        val trialPeriod = packet.details.trialPeriod
        // The trial label combines the trial length and the later recurring price, each chosen by
        // unit ordinal like pricePlural. Packets that do not qualify just show the subscribe text.
        val purchaseLabel =
            if (isDiscountApplicable(packet) && trialPeriod != null) {
                val trialPlural = when (trialPeriod.unit.ordinal) {
                    0 -> PluralIds.trial_days
                    1 -> PluralIds.trial_weeks
                    2 -> PluralIds.trial_months
                    3 -> PluralIds.trial_years
                    else -> throw NoWhenBranchMatchedException()
                }
                val thenPricePlural = when (billingPeriod.unit.ordinal) {
                    0 -> PluralIds.then_price_per_days
                    1 -> PluralIds.then_price_per_weeks
                    2 -> PluralIds.then_price_per_months
                    3 -> PluralIds.then_price_per_years
                    else -> throw NoWhenBranchMatchedException()
                }
                StringIds.trial_then_price.format(
                    trialPlural.format(trialPeriod.numberOfUnits, trialPeriod.numberOfUnits),
                    thenPricePlural.format(billingPeriod.numberOfUnits, packet.details.price, billingPeriod.numberOfUnits)
                )
            } else {
                StringIds.subscribe.desc()
            }
        this.purchaseLabel.value = purchaseLabel
        for (viewModel in packetItemViewModels) {
            viewModel.setSelectedItem(packet)
        }
        for (viewModel in benefitItemViewModels) {
            viewModel.setSelected(isDiscountApplicable(packet))
        }
    }

    /**
     * Ignored when nothing is selected. Otherwise it logs an add_to_cart event with the meta id,
     * price amount and currency, then asks the screen to start billing with the store details.
     */
    fun purchaseSelectedPacket() {
        val packet = selectedPacket ?: return
        val sku = packet.meta.id
        val priceAmount = packet.details.priceAmount
        val currency = packet.details.currencyCode
        analytics.tracker.logEventWithParams(
            "add_to_cart",
            "item_id" to sku,
            "value" to priceAmount,
            "currency" to currency
        )
        events.dispatchEvent {
            startPurchase(packet.details)
        }
    }

    /**
     * Ends the load, the refresh and both details subscriptions before the base cleanup.
     */
    override fun onCleared() {
        packetsDisposable?.dispose()
        refreshDisposable.dispose()
        subscriptionDetailsLoaderDisposable.dispose()
        subscriptionDetailsDisposable.dispose()
        super.onCleared()
    }
}

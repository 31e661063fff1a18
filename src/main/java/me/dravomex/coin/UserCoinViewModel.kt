/*
 * Drives the coin shop screen: it loads the user's coin packages from CoinStore, looks up store
 * price details for the SKUs they name, and turns each loaded response into a balance text and a
 * list of shop rows. Two streams from coinManager.coinPackages meet in onStatefulDataChanged:
 * observableResponse forwards each response state, while skuLoaderSubscription fills the
 * skuDetails subject, and each emission of that subject re-runs onStatefulDataChanged with the
 * latest response. A response that carries a value is passed to the base class only once
 * skuDetails holds a map, so rows are built with prices already known. Row clicks come back
 * through the itemFactory callbacks and leave as analytics events or Events dispatched to the
 * screen, and onCleared disposes every subscription.
 */
package me.dravomex.coin

import analytics.core.AnalyticsService
import auth.AuthManager
import app.billing.PurchaseNotifyTracker
import app.billing.SkuDetails2
import app.ui.style.currencyName
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.observeOn as singleObserveOn
import com.badoo.reaktive.single.subscribe as singleSubscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.ObservableData
import app.observable.MutableObservableData
import me.dravomex.extensions.opposite
import app.coin.ui.CoinStore
import dev.icerock.moko.resources.desc.StringDesc
import experiment.CoinScreenExperiment
import experiment.ExperimentManager
import me.dravomex.app.App
import app.core2.AppState
import flavor.hasFacebookShareFeatureEnabled
import flavor.hasTwitterShareFeatureEnabled
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.iab.IabQueryHelper
import me.dravomex.network.model.CoinPackageMetaItem
import me.dravomex.network.model.DailyRewardItem
import me.dravomex.network.model.SocialShareItem
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.UserCoinSourceItem
import app.resource.Resource
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toLiveDataWithDefault
import recognition.toStateLiveData
import resources.Strings
import app.coin.ui.CoinPackageItemViewModel
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.coin.ui.ShopItem as CoinPackageItem
import app.observable.MutableObservableData as MutableLiveData
import app.observable.ObservableData as LiveData

/**
 * Needs an authenticated user; the base class receives authManager and logger and calls back into
 * the overridden hooks below.
 */
class UserCoinViewModel(
    val config: CoinConfig,
    val coinManager: CoinStore,
    val ecommerceAnalytics: PurchaseNotifyTracker,
    val analytics: AnalyticsService,
    val iabQueryHelper: IabQueryHelper,
    val experimentManager: ExperimentManager,
    val resources: DateFormatting,
    val textHelper: TextHelper,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<UserCoinResponse>(authManager, logger) {
    override val tag: String = "UserCoinViewModel"
    override fun isAuthRequired() = true

    /**
     * Screen-side actions the view model asks for; the UI implements these and receives them
     * through events.
     */
    interface Events {
        fun showCoinPackage(sku: String)
        fun setLoading(isLoading: Boolean)
        fun openTransactionHistory()
        fun openShareLink(url: String)
        fun shareOnTwitter()
    }

    /**
     * Listener calls are run through an executor on the main looper.
     */
    val events: EventsDispatcher<UserCoinViewModel.Events> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Subscribing here triggers a fresh package load first; every state then passes through
     * onStatefulDataChanged on the main thread before it reaches the exposed state data.
     */
    val observableResponse: ObservableData<Resource<UserCoinResponse>> = coinManager.coinPackages
        .doOnBeforeSubscribe { coinManager.loadInAppCoinPackages() }
        .observeOn(mainScheduler)
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    /**
     * Shared with every row created by itemFactory and with onFacebookShared, so onCleared cancels
     * all of their work at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Each row gets the click handlers of this class: onStateEvent goes to
     * onCoinPackageButtonClicked, onDialogEvent to onFacebookClicked and onRetry to
     * onTwitterClicked.
     */
    val itemFactory: () -> CoinPackageItemViewModel = {
        CoinPackageItemViewModel(
            coinConfig = config,
            disposeWith = disposables,
            dateUtils = resources,
            textHelper = textHelper,
            onStateEvent = ::onCoinPackageButtonClicked,
            onDialogEvent = ::onFacebookClicked,
            onRetry = ::onTwitterClicked
        )
    }

    /**
     * Starts true unless the experiment is the custom variant; onDataLoaded later sets it to false
     * for the classic layout and true for the server-driven one.
     */
    val loadingState: MutableObservableData<Boolean> = MutableObservableData(experimentManager.getCoinScreenExperiment() !is CoinScreenExperiment.CustomCoinScreenVariant)
    /**
     * Always the inverse of loadingState.
     */
    val loadingVisible: ObservableData<Boolean> = loadingState.opposite()

    val itemsState: MutableLiveData<List<CoinPackageItem>?> = MutableLiveData(null)
    val items: LiveData<List<CoinPackageItem>?> = itemsState
    val title: ObservableData<StringDesc> = MutableObservableData(Strings.coinScreenTitle.format(Strings.currencyName().desc()))
    val balance2: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val balance: LiveData<StringDesc?> = balance2
    /**
     * Falls back to false until the config stream emits.
     */
    val coinsEnabled: LiveData<Boolean> = config.observableDisplayTransactionHistory.toLiveDataWithDefault(false)

    /**
     * Null means no SKU lookup has finished yet; onStatefulDataChanged relies on that to hold back
     * loaded data. This must be declared before the two subscriptions below, which use it while
     * the object is being built.
     */
    val skuDetails: BehaviorSubject<Map<String, SkuDetails2>?> = BehaviorSubject(null)
    /**
     * Only loaded responses trigger a lookup. flatMapSingle starts one store query for each of
     * them, and the result becomes a map keyed by SKU.
     */
    val skuLoaderSubscription: Disposable = coinManager.coinPackages
        .filter { it is Resource.ResourceLoaded<*> }
        .map { it as Resource.ResourceLoaded<UserCoinResponse> }
        .flatMapSingle { resource: Resource.ResourceLoaded<UserCoinResponse> ->
            val skusFromPackages: Collection<String> = resource.value.packages?.map { it.sku } ?: emptyList()
            // Server-driven entries add both their current and their old SKU, so the old price can
            // be shown beside the new one; null SKUs are dropped by listOfNotNull.
            val skusFromCoinSource: Collection<String> = resource.value.coinSource
                ?.filterIsInstance<CoinPackageMetaItem>()
                ?.flatMap { listOfNotNull(it.sku, it.oldSku) }
                ?: emptyList()

            // A failed store query yields an empty list rather than an error, so the stream keeps
            // running and the screen still gets a map.
            iabQueryHelper.querySkuDetails(skusFromPackages + skusFromCoinSource).onErrorReturnValue(emptyList())
        }
        .map { skuDetails: List<SkuDetails2> -> skuDetails.associateBy(SkuDetails2::sku) }
        .observeOn(mainScheduler)
        .subscribe(
            onError = { skuDetails.onNext(emptyMap()) },
            onNext = { map: Map<String, SkuDetails2> -> skuDetails.onNext(map) }
        )

    /**
     * Every SKU map, including the subject's current value on subscribe, re-runs the state
     * handling with the latest response, so a response that arrived before its prices is shown
     * once they come.
     */
    val skuDetailsSubscription: Disposable = skuDetails.subscribe(
        onError = { onStatefulDataChanged(observableResponse.value!!) },
        onNext = { onStatefulDataChanged(observableResponse.value!!) }
    )

    /**
     * A response counts as empty when it has no coin amount.
     */
    override fun isEmptyResponse(data: UserCoinResponse): Boolean = when (data) {
        null -> true
        else -> data.userCoinAmount == null
    }

    override fun onStatefulDataChanged(statefulData: Resource<UserCoinResponse>) {
        // Loaded data is held back until the SKU details are known
        when (statefulData) {
            is Resource.ResourceWithValue<*> -> when (skuDetails.value) {
                // Drops this state rather than queueing it; skuDetailsSubscription replays the
                // latest response once the map arrives.
                null -> return
                else -> Unit
            }
            else -> Unit
        }
        // Loading and error states, and value states once SKU details exist, go on to the base
        // class.
        super.onStatefulDataChanged(statefulData)
    }

    /**
     * Auth changes and retries both just reload; results come back through
     * coinManager.coinPackages.
     */
    override fun onAuthStateChanged() {
        coinManager.loadInAppCoinPackages()
    }

    override fun onRetry() {
        coinManager.loadInAppCoinPackages()
    }

    override fun onDataLoaded(data: UserCoinResponse) {
        // Keeps the stored experiment in line with what the server chose; the unsupported variant
        // is stored as null instead of itself.
        if (experimentManager.getCoinScreenExperiment() != data.experiment) {
            experimentManager.putExperimentValue("coin_screen_experiment", when (data.experiment) {
                CoinScreenExperiment.UnsupportedCoinScreenVariant -> null
                else -> data.experiment
            })
        }

        // A null amount leaves the previous balance text in place.
        data.userCoinAmount?.let { balance2.value = Strings.coinBalance.format(it) }

        val struct: List<CoinPackageItem> = when {
            /**
             * Classic layout: a fixed leading row, optional share rows, then one purchase row for
             * each package whose SKU has store details.
             */
            data.experiment == null || data.experiment == CoinScreenExperiment.C1Variant -> {
                loadingState.value = false
                val details: Map<String, SkuDetails2>? = skuDetails.value
                val list = ArrayList<CoinPackageItem>()
                // EmptyItem is always the first row here; clicking it only dispatches
                // setLoading(false).
                list.add(CoinPackageItem.EmptyItem)
                if (AppState.currentApp.hasFacebookShareFeatureEnabled) {
                    list.add(CoinPackageItem.SocialMediaShare(displayFacebookShare = true, isFacebookAlreadyLiked = data.isLikedFacebook))
                }
                if (AppState.currentApp.hasTwitterShareFeatureEnabled) {
                    // The Twitter row is added whenever the flavor allows it; the remote flag only
                    // sets displayTwitterShare, and a row with it false still routes clicks to
                    // onTwitterClicked.
                    list.add(CoinPackageItem.SocialMediaShare(displayTwitterShare = config.remoteConfig.getBoolean("twitter_share_enabled")))
                }
                data.packages?.let { packages ->
                    list.addAll(packages.mapNotNull { p: CoinPackageMetaItem ->
                        val item: SkuDetails2? = details?.get(p.sku)
                        when {
                            // Packages without store details are left out. For example, packages
                            // for SKUs a and b with details only for a give a single purchase row
                            // for a.
                            details == null || item == null -> null
                            else -> CoinPackageItem.InAppPurchase(sku = p.sku, packageName = item.title, packageType = item.type, price = item.price, priceAmount = item.priceAmount, priceCurrency = item.currencyCode, originalSku = item.originalSku, skuDetails = item, oldSkuDetails = null,
                                backgroundColor = null, backgroundUrl = null, coinIconUrl = null, title = null, badgeText = null, remainingTimeSeconds = null, titleTextColor = null, badgeBackgroundColor = null, badgeBackgroundStrokeColor = null, badgeTextColor = null, coinAmount = p.coinAmount, oldCoinAmount = null, coinAmountTextColor = null, oldPriceTextColor = null, newPriceTextColor = null, buttonBackgroundColor = null)
                        }
                    })
                }
                list
            }
            else -> {
                // Server-driven layout: rows follow the order of coinSource, and unknown or
                // unpriced entries are dropped.
                loadingState.value = true
                val details: Map<String, SkuDetails2>? = skuDetails.value
                // A null coinSource yields an empty row list.
                data.coinSource.orEmpty()
                    .mapNotNull { p: UserCoinSourceItem ->
                        when {
                            p is CoinPackageMetaItem -> {
                                val item: SkuDetails2? = details?.get(p.sku)
                                when {
                                    // Styling, old coin amount and old price come from the server
                                    // entry; oldSkuDetails is null when the old SKU had no store
                                    // details.
                                    details != null && item != null -> CoinPackageItem.InAppPurchase(sku = p.sku, packageName = item.title, packageType = item.type, price = item.price, priceAmount = item.priceAmount, priceCurrency = item.currencyCode, originalSku = item.originalSku, skuDetails = item, oldSkuDetails = details[p.oldSku],
                                        backgroundColor = p.backgroundColor, backgroundUrl = p.backgroundUrl, coinIconUrl = p.iconUrl, title = p.title, badgeText = p.badge, remainingTimeSeconds = p.remainingTimeSeconds, titleTextColor = p.titleTextColor, badgeBackgroundColor = p.badgeBackgroundColor, badgeBackgroundStrokeColor = p.badgeBackgroundStrokeColor, badgeTextColor = p.badgeTextColor, coinAmount = p.coinAmount, oldCoinAmount = p.oldCoinAmount, coinAmountTextColor = p.coinAmountTextColor, oldPriceTextColor = p.oldPriceTextColor, newPriceTextColor = p.newPriceTextColor, buttonBackgroundColor = p.buttonBackgroundColor)
                                    else -> null
                                }
                            }
                            // The daily reward entry is shown as the plain EmptyItem row.
                            p == DailyRewardItem -> CoinPackageItem.EmptyItem
                            // One combined share row, only if the flavor enables at least one
                            // network; Twitter also needs the remote flag, while Facebook is
                            // always marked as shown.
                            p == SocialShareItem && (AppState.currentApp.hasTwitterShareFeatureEnabled || AppState.currentApp.hasFacebookShareFeatureEnabled) -> CoinPackageItem.SocialMediaShare(displayTwitterShare = AppState.currentApp.hasTwitterShareFeatureEnabled && config.remoteConfig.getBoolean("twitter_share_enabled"), displayFacebookShare = true, isFacebookAlreadyLiked = data.isLikedFacebook)
                            else -> null
                        }
                    }
            }
        }

        // Replaces the whole list on each load.
        itemsState.value = struct
    }

    fun onCoinPackageButtonClicked(item: CoinPackageItem) {
        when (item) {
            CoinPackageItem.EmptyItem -> events.dispatchEvent { setLoading(false) }
            is CoinPackageItem.SocialMediaShare -> {
                when {
                    // A row showing Facebook always goes to Facebook; otherwise the click is
                    // treated as a Twitter share.
                    item.displayFacebookShare -> onFacebookClicked(item)
                    else -> onTwitterClicked()
                }
            }
            is CoinPackageItem.InAppPurchase -> {
                // The add-to-cart event is logged before the purchase screen is asked to open.
                ecommerceAnalytics.analytics.logEventWithParams(
                    "add_to_cart",
                    "item_id" to item.sku,
                    "item_name" to item.packageName,
                    "item_category" to "Coin",
                    "quantity" to item.coinAmount,
                    "value" to item.priceAmount,
                    "currency" to item.priceCurrency
                )
                // The purchase screen gets originalSku from the store details, not the package SKU
                // the row is keyed by.
                events.dispatchEvent { showCoinPackage(sku = item.originalSku) }
            }
        }
    }

    fun onFacebookClicked(item: CoinPackageItem.SocialMediaShare) {
        val isFacebookAlreadyLiked: Boolean = item.isFacebookAlreadyLiked
        when {
            // Users who already liked the page get no action at all.
            !isFacebookAlreadyLiked -> {
                // The analytics event is logged inside the dispatched block, so it is recorded
                // when the event runs on the main-looper executor and not at the moment of the
                // click.
                events.dispatchEvent {
                    analytics.logEventWithParams("pt_shared_social")
                    openShareLink(when (AppState.currentApp) {
                        App.PokeZone -> "https://first.example/s/facebook"
                        App.PriveZo -> "https://second.example/fb"
                        App.PokeRaid -> "https://third.example/app/facebook"
                        App.PokeMate -> TODO()
                        App.PokeBattle -> TODO()
                    })
                }
            }
        }
    }

    /**
     * A finished Facebook share is reported to the server (user/facebook_shared); the balance is
     * reloaded once it answers.
     */
    fun onFacebookShared() {
        // The request runs on the io scheduler and its result is handled on the main thread;
        // errors are ignored, and the disposable is held in disposables so that onCleared cancels
        // it.
        disposables.add(singleFromFunction(NotifyFacebookSharedAction(coinManager.service)).subscribeOn(ioScheduler).singleObserveOn(mainScheduler)
            .singleSubscribe(onError = {}, onSuccess = { coinManager.loadInAppCoinPackages() }))
    }

    fun onTwitterClicked() {
        events.dispatchEvent { shareOnTwitter() }
    }

    fun onTransactionHistoryClicked() {
        events.dispatchEvent { openTransactionHistory() }
    }

    /**
     * Both stream subscriptions and the row disposables are released before the base class cleans
     * up.
     */
    override fun onCleared() {
        skuLoaderSubscription.dispose()
        skuDetailsSubscription.dispose()
        disposables.dispose()
        super.onCleared()
    }
}

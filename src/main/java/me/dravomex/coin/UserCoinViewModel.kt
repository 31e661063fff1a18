package me.dravomex.coin

import analytics.core.AnalyticsService
import auth.AuthManager
import app.billing.PurchaseNotifyTracker
import app.billing.SkuDetails2
import branding.coinName
import app.disposables.CompositeDisposable
import app.disposables.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.c
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.b
import dev.icerock.moko.mvvm.livedata.readOnly
import dev.icerock.moko.resources.desc.StringDesc
import experiment.CoinScreenExperiment
import experiment.ExperimentManager
import flavor.App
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
import me.dravomex.repository.StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import reactive.toLiveDataWithDefault
import reactive.toStateLiveData
import resources.Strings
import rx.asObservable
import texts.desc
import threading.MainThread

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
    override val isAuthRequired: Boolean = true

    interface Events {
        fun showCoinPackage(sku: String)
        fun setLoading(isLoading: Boolean)
        fun openTransactionHistory()
        fun openShareLink(url: String)
        fun shareOnTwitter()
    }

    val events: EventsDispatcher<UserCoinViewModel.Events> = EventsDispatcher(MainThread.executor())

    /**
     * Each subscription starts a package load. Every state is routed through onDataStateChanged
     * before it reaches the LiveData.
     */
    val observableResponse: LiveData<StatefulData<UserCoinResponse>> = coinManager.coinPackages.asObservable()
        .doOnBeforeSubscribe { coinManager.loadInAppCoinPackages() }
        .doOnBeforeNext(::onDataStateChanged)
        .toStateLiveData()

    val disposables: CompositeDisposable = CompositeDisposable()

    val itemFactory: () -> CoinPackageItemViewModel = {
        CoinPackageItemViewModel(
            config = config,
            compositeDisposable = disposables,
            resources = resources,
            textHelper = textHelper,
            action = ::onCoinPackageButtonClicked,
            openFacebookLink = ::onFacebookClicked,
            shareOnTwitter = ::onTwitterClicked
        )
    }

    /**
     * Loading starts shown unless the stored variant is CustomCoinScreenVariant. onDataLoaded sets
     * it again per variant.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(experimentManager.getCoinScreenExperiment() !is CoinScreenExperiment.CustomCoinScreenVariant)
    val loading: LiveData<Boolean> = loadingState.readOnly()
    val loadingVisible: LiveData<Boolean> = loading.b()

    val itemsState: MutableLiveData<List<CoinPackageItem>?> = MutableLiveData(null)
    val items: LiveData<List<CoinPackageItem>?> = itemsState
    val title: LiveData<StringDesc> = MutableLiveData(Strings.coinScreenTitle.format(desc(coinName(Strings))))
    val balance2: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val balance: LiveData<StringDesc?> = balance2
    val coinsEnabled: LiveData<Boolean> = config.observableDisplayTransactionHistory.toLiveDataWithDefault(false)

    /**
     * Null means no SKU query has finished yet, and it holds loaded data back. An empty map means
     * the query failed: the data is released, but every purchase row is dropped.
     */
    val skuDetails: BehaviorSubject<Map<String, SkuDetails2>?> = BehaviorSubject(null)
    /**
     * This re-queries SKU details on every Loaded emission of the coin packages. Other states are
     * filtered out.
     */
    val skuLoaderSubscription: Disposable = coinManager.coinPackages.asObservable()
        .filter { it is StatefulData.Loaded<*> }
        .map { it as StatefulData.Loaded<UserCoinResponse> }
        .flatMapSingle { resource: StatefulData.Loaded<UserCoinResponse> ->
            val skusFromPackages: Collection<String> = resource.value.packages?.map { it.sku } ?: emptyList()
            // Each coin source package adds both its sku and its oldSku. This lets the old price
            // details be looked up later through details[p.oldSku].
            val skusFromCoinSource: Collection<String> = resource.value.coinSource
                ?.filterIsInstance<CoinPackageMetaItem>()
                ?.flatMap { listOf(it.sku, it.oldSku) }
                ?: emptyList()

            iabQueryHelper.querySkuDetails(skusFromPackages + skusFromCoinSource)
        }
        .map { skuDetails: List<SkuDetails2> -> skuDetails.associateBy(SkuDetails2::sku) }
        .observeOn(c())
        .subscribe(
            onError = { skuDetails.onNext(emptyMap()) },
            onNext = { map: Map<String, SkuDetails2> -> skuDetails.onNext(map) }
        )

    /**
     * Once details arrive, the latest response is replayed through the gate in onDataStateChanged.
     * The BehaviorSubject also emits its current value as soon as this subscribes.
     */
    val skuDetailsSubscription: Disposable = skuDetails.asObservable().subscribe(
        onError = { onDataStateChanged(observableResponse.value) },
        onNext = { onDataStateChanged(observableResponse.value) }
    )

    /**
     * A response without userCoinAmount counts as empty, even when it carries packages.
     */
    override fun isEmpty(data: UserCoinResponse?): Boolean = when (data) {
        null -> true
        else -> data.userCoinAmount == null
    }

    override fun onDataStateChanged(statefulData: StatefulData<UserCoinResponse>) {
        // Loaded data is held back until the SKU details are known
        when (statefulData) {
            is StatefulData.WithValue<*> -> when (skuDetails.value) {
                // Skipping here drops this emission. skuDetailsSubscription re-sends the latest
                // value once details are known.
                null -> return
                else -> Unit
            }
        }
        super.onDataStateChanged(statefulData)
    }

    override fun onAuthStateChanged() {
        coinManager.loadInAppCoinPackages()
    }

    override fun onRetry() {
        coinManager.loadInAppCoinPackages()
    }

    override fun onDataLoaded(data: UserCoinResponse) {
        // The experiment is only written when it differs from the stored value.
        // UnsupportedCoinScreenVariant is stored as null.
        if (experimentManager.getCoinScreenExperiment() != data.experiment) {
            experimentManager.putExperimentValue("coin_screen_experiment", when (data.experiment) {
                CoinScreenExperiment.UnsupportedCoinScreenVariant -> null
                else -> data.experiment
            })
        }

        data.userCoinAmount?.let { balance2.value = Strings.coinBalance.format(it) }

        // A null experiment or C1Variant builds the fixed layout from packages. Every other
        // variant follows coinSource in the server's order.
        val struct: List<CoinPackageItem> = when {
            data.experiment == null || data.experiment == CoinScreenExperiment.C1Variant -> {
                loadingState.value = false
                val details: Map<String, SkuDetails2>? = skuDetails.value
                val list = ArrayList<CoinPackageItem>()
                list.add(CoinPackageItem.EmptyItem)
                if (App.currentApp.hasFacebookShareFeatureEnabled) {
                    list.add(CoinPackageItem.SocialMediaShare(displayFacebookShare = true, isFacebookAlreadyLiked = data.isLikedFacebook))
                }
                if (App.currentApp.hasTwitterShareFeatureEnabled) {
                    list.add(CoinPackageItem.SocialMediaShare(isTwitterShareEnabled = config.remoteConfig.getBoolean("twitter_share_enabled")))
                }
                data.packages?.let { packages ->
                    list.addAll(packages.mapNotNull { p: CoinPackageMetaItem ->
                        val item: SkuDetails2? = details?.get(p.sku)
                        when {
                            // Packages with no matching SKU details are left out. A failed query
                            // therefore shows no purchase rows.
                            details == null || item == null -> null
                            else -> CoinPackageItem.InAppPurchase(sku = p.sku, packageName = item.title, type = item.type, priceText = item.price, priceAmount = item.priceAmount, priceCurrency = item.currencyCode, originalSku = item.originalSku, skuDetails = item, oldSkuDetails = null,
                                backgroundColor = null, backgroundUrl = null, iconUrl = null, title = null, badge = null, remainingTimeSeconds = null, titleTextColor = null, badgeBackgroundColor = null, badgeBackgroundStrokeColor = null, badgeTextColor = null, coinAmount = p.coinAmount, oldCoinAmount = null, coinAmountTextColor = null, oldPriceTextColor = null, newPriceTextColor = null, buttonBackgroundColor = null)
                        }
                    })
                }
                list
            }
            else -> {
                loadingState.value = true
                val details: Map<String, SkuDetails2>? = skuDetails.value
                data.coinSource.orEmpty()
                    .mapNotNull { p: UserCoinSourceItem ->
                        when {
                            p is CoinPackageMetaItem -> {
                                val item: SkuDetails2? = details?.get(p.sku)
                                when {
                                    // oldSkuDetails is null when oldSku has no entry in the
                                    // details map.
                                    details != null && item != null -> CoinPackageItem.InAppPurchase(sku = p.sku, packageName = item.title, type = item.type, priceText = item.price, priceAmount = item.priceAmount, priceCurrency = item.currencyCode, originalSku = item.originalSku, skuDetails = item, oldSkuDetails = details[p.oldSku],
                                        backgroundColor = p.backgroundColor, backgroundUrl = p.backgroundUrl, iconUrl = p.iconUrl, title = p.title, badge = p.badge, remainingTimeSeconds = p.remainingTimeSeconds, titleTextColor = p.titleTextColor, badgeBackgroundColor = p.badgeBackgroundColor, badgeBackgroundStrokeColor = p.badgeBackgroundStrokeColor, badgeTextColor = p.badgeTextColor, coinAmount = p.coinAmount, oldCoinAmount = p.oldCoinAmount, coinAmountTextColor = p.coinAmountTextColor, oldPriceTextColor = p.oldPriceTextColor, newPriceTextColor = p.newPriceTextColor, buttonBackgroundColor = p.buttonBackgroundColor)
                                    else -> null
                                }
                            }
                            // In the coinSource layout, DailyRewardItem is shown as EmptyItem.
                            p == DailyRewardItem -> CoinPackageItem.EmptyItem
                            // This row needs at least one share flag. Twitter also needs the
                            // remote key, while Facebook is always displayed in this row.
                            p == SocialShareItem && (App.currentApp.hasTwitterShareFeatureEnabled || App.currentApp.hasFacebookShareFeatureEnabled) -> CoinPackageItem.SocialMediaShare(isTwitterShareEnabled = App.currentApp.hasTwitterShareFeatureEnabled && config.remoteConfig.getBoolean("twitter_share_enabled"), displayFacebookShare = true, isFacebookAlreadyLiked = data.isLikedFacebook)
                            else -> null
                        }
                    }
            }
        }

        itemsState.value = struct
    }

    fun onCoinPackageButtonClicked(item: CoinPackageItem) {
        when (item) {
            // Tapping EmptyItem only clears the loading state.
            CoinPackageItem.EmptyItem -> events.dispatchEvent { setLoading(false) }
            is CoinPackageItem.SocialMediaShare -> {
                when {
                    // A row with displayFacebookShare only ever goes to Facebook, never to
                    // Twitter.
                    item.displayFacebookShare -> onFacebookClicked(item)
                    else -> onTwitterClicked()
                }
            }
            is CoinPackageItem.InAppPurchase -> {
                // The add_to_cart event is logged before the purchase screen opens, with
                // coinAmount sent as the quantity.
                ecommerceAnalytics.analytics.logEventWithParams(
                    "add_to_cart",
                    "item_id" to item.sku,
                    "item_name" to item.packageName,
                    "item_category" to "Coin",
                    "quantity" to item.coinAmount,
                    "value" to item.priceAmount,
                    "currency" to item.priceCurrency
                )
                // originalSku is passed here, not sku.
                events.dispatchEvent { showCoinPackage(sku = item.originalSku) }
            }
        }
    }

    fun onFacebookClicked(item: CoinPackageItem.SocialMediaShare) {
        val isFacebookAlreadyLiked: Boolean = item.isFacebookAlreadyLiked
        when {
            // If the page is already liked, nothing is logged and no link opens.
            !isFacebookAlreadyLiked -> {
                events.dispatchEvent {
                    // The analytics call runs inside the dispatched block, so it runs on the
                    // MainThread executor.
                    analytics.logEventWithParams("pt_shared_social")
                    openShareLink(when (App.currentApp) {
                        App.PokemonTradingCards -> "https://first.example/s/facebook"
                        App.PokemonTrade -> "https://second.example/fb"
                        App.PokemonRaids -> "https://third.example/app/facebook"
                        App.PokemonLounge -> TODO()
                        App.FutbolAgenda2 -> TODO()
                    })
                }
            }
        }
    }

    fun onTwitterClicked() {
        events.dispatchEvent { shareOnTwitter() }
    }

    fun onTransactionHistoryClicked() {
        events.dispatchEvent { openTransactionHistory() }
    }

    /**
     * Subscriptions are disposed before the shared item disposables and before the base cleanup.
     */
    override fun onCleared() {
        skuLoaderSubscription.dispose()
        skuDetailsSubscription.dispose()
        disposables.dispose()
        super.onCleared()
    }
}

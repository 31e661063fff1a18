package me.dravomex.ads

import ads.AdProviderChooser
import ads.AdUnit
import ads.AdUnit2
import ads2.AdmobBannerLoader
import ads2.AdmobLoaderContext
import ads2.AdmobRewardedLoader
import ads2.InAppBannerLoader
import ads2.MaxBannerLoader
import ads2.MaxLoaderContext
import ads2.MaxRewardedLoader
import ads2.RemoteAdConfig
import me.dravomex.ads.loader.ServerInAppBannerLoader
import app.ads.AdBannerState
import app.ads.IapPromotionBanner
import app.ads2.AdState
import auth.AuthManager
import app.repository.AdsRepository
import app.resource.Resource
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.flatten
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.timeout
import app.state.AtomicObservableValue as BehaviorSubject
import android.app.Activity
import experiment.ExperimentManager
import experiment.GenericExperiment
import me.dravomex.ads.config.AdConfig
import me.dravomex.ads.config.AdProvider
import me.dravomex.extensions.singleSubscribeComputation as subscribeComputation
import me.dravomex.extensions.updateBy
import me.dravomex.iab.IabQueryHelper
import me.dravomex.network.model.AdRemovalPackageListResponse
import me.dravomex.network.model.BannerExperiment
import me.dravomex.network.model.IapPromotionBannerMeta
import me.dravomex.network.model.InAppBannerAd
import me.dravomex.network.model.NoFill
import me.dravomex.network.model.StaticInAppBannerAd

/**
 * Chooses whether ads show for the current user, and loads rewarded videos and banners from the
 * configured providers.
 */
class AdsManager(
    val adsRepository: AdsRepository,
    val admobLoader: AdmobLoaderContext,
    val maxLoader: MaxLoaderContext,
    val firebaseLoader: RemoteAdConfig,
    val serverLoader: ServerInAppBannerLoader,
    val adConfig: AdConfig,
    val bannerProvider: AdProviderChooser,
    val iabQueryHelper: IabQueryHelper,
    val experimentManager: ExperimentManager,
    authManager: AuthManager
) {

    /**
     * Starts at ResourceEmpty so a logged-out user gets a value from adsEnabled as soon as it
     * subscribes.
     */
    val adRemovalPackages: BehaviorSubject<Resource<AdRemovalPackageListResponse>> =
        BehaviorSubject(Resource.ResourceEmpty)

    // Logged-out users always see ads; logged-in users only once their packages are loaded and have no ads-free plan.
    var adsEnabled: Observable<Boolean> = adRemovalPackages
        .filter { resource ->
            !authManager.isLoggedIn() || resource is Resource.ResourceLoaded
        }
        .map { resource ->
            !authManager.isLoggedIn() || (resource is Resource.ResourceLoaded && resource.value.hasAdsFreePlan != true)
        }

    fun loadAdRemovalPackages() {
        adRemovalPackages.updateBy(adsRepository.loadAdRemovalPackages())
    }

    /**
     * Loads packages now if already logged in, and again on every later login.
     */
    init {
        if (authManager.isLoggedIn()) {
            loadAdRemovalPackages()
        }
        authManager.loggedInObservable.subscribe {
            if (it) {
                loadAdRemovalPackages()
            }
        }
    }

    // Loads a rewarded video from the given provider, or emits null when that provider has none.
    class RewardedVideoLoader(
        private val config: AdUnit2,
        private val manager: AdsManager,
        private val activity: Activity
    ) : (AdProvider) -> Single<AdState?> {
        /**
         * Only Admob and Max can serve a rewarded video; every other provider yields null.
         */
        override fun invoke(provider: AdProvider): Single<AdState?> {
            return when (provider) {
                AdProvider.Admob -> {
                    // A missing id means this provider has no unit for the placement, so it yields
                    // null rather than failing.
                    val id = config.getAdUnitId() ?: return singleOf(null)
                    val loader = AdmobRewardedLoader(manager.admobLoader, id)
                    return loader.map {
                        AdState.AdmobState(it)
                    }.onErrorReturnValue(null)
                }
                AdProvider.Max -> {
                    val id = config.getPlacementId() ?: return singleOf(null)
                    val loader = MaxRewardedLoader(id, activity)
                    // A Max load that gives no answer within 10 s times out, and
                    // onErrorReturnValue turns that into null.
                    return loader
                        .map {
                            AdState.MaxState(it)
                        }
                        .timeout(10000L, mainScheduler)
                        .onErrorReturnValue(null)
                }
                AdProvider.Firebase -> singleOf(null)
                AdProvider.InApp -> singleOf(null)
                AdProvider.Server -> singleOf(null)
            }
        }
    }

    /**
     * Tries the providers of the rewarded-video strategy in order; the first one that delivers a
     * video wins, and DefaultState means none had one.
     */
    fun loadRewardedVideo(config: AdUnit2, activity: Activity): Single<AdState> =
        observableOf(bannerProvider.providersFor(adConfig.rewardedVideoLoadStrategy))
            .flatten()
            .concatMapSingle(RewardedVideoLoader(config, this, activity))
            .notNull()
            .firstOrDefault(AdState.DefaultState)

    fun loadBanner(
        config: AdUnit,
        arg: Any
    ): Single<AdBannerState> {
        // For a logged-in user this waits until the packages reach ResourceLoaded. The false
        // default is used only if adsEnabled completes without emitting.
        return adsEnabled.firstOrDefault(false).flatMap { enabled ->
            if (enabled) {
                // Providers are tried in order; the first one that delivers a banner wins.
                observableOf(bannerProvider.providersFor(adConfig.bannerLoadStrategy))
                    .flatten()
                    .concatMapSingle<AdProvider, AdBannerState?> { provider ->
                        when (provider) {
                            AdProvider.Admob -> {
                                // A missing id skips this provider, and concatMapSingle moves on
                                // to the next one.
                                val id = config.adUnitId() ?: return@concatMapSingle singleOf(null)
                                AdmobBannerLoader(admobLoader, id)
                                    .map {
                                        AdBannerState.AdViewBanner(it)
                                    }
                                    .onErrorReturnValue(null)
                            }
                            AdProvider.Max -> {
                                // Max banners are keyed by hashId, while Max rewarded videos use
                                // placementId.
                                val id = config.hashId() ?: return@concatMapSingle singleOf(null)
                                // After 10 s with no banner the timeout raises an error, which
                                // becomes null so the next provider is tried.
                                MaxBannerLoader(id, maxLoader)
                                    .map {
                                        AdBannerState.MaxBanner(it)
                                    }
                                    .timeout(10000L, mainScheduler)
                                    .onErrorReturnValue(null)
                            }
                            // Both providers load through firebaseLoader and tag the banner as a
                            // RemoteConfig source.
                            AdProvider.Firebase,
                            AdProvider.InApp -> {
                                InAppBannerLoader(firebaseLoader)
                                    .map {
                                        AdBannerState.StaticBanner(
                                            it,
                                            AdsAnalytics.AdSource.RemoteConfig
                                        )
                                    }
                                    .onErrorReturnValue(null)
                            }
                            // The server response decides the banner type. For a promotion, first
                            // throws if either SKU is missing from the query result, and
                            // onErrorReturnValue below turns that into null.
                            AdProvider.Server ->
                                serverLoader
                                    .loadBanner()
                                    .subscribeComputation()
                                    .flatMap<InAppBannerAd, AdBannerState?> { ad ->
                                        when (ad) {
                                            is StaticInAppBannerAd ->
                                                singleOf(
                                                    AdBannerState.StaticBanner(
                                                        ad,
                                                        AdsAnalytics.AdSource.Server
                                                    )
                                                )
                                            is IapPromotionBannerMeta ->
                                                iabQueryHelper
                                                    .querySkuDetails(listOf(ad.referenceSkuId, ad.promotedSkuId))
                                                    .map { skuDetails ->
                                                        IapPromotionBanner(
                                                            ad,
                                                            skuDetails.first { it.sku == ad.promotedSkuId },
                                                            skuDetails.first { it.sku == ad.referenceSkuId }
                                                        )
                                                    }
                                                    .map {
                                                        AdBannerState.PromotionBanner(it)
                                                    }
                                            is BannerExperiment -> {
                                                // This only records the experiment and yields null,
                                                // so the chain continues with the next provider.
                                                experimentManager.currentCoinBannerExperiment =
                                                    ad.experimentCode?.let { GenericExperiment(it) }
                                                singleOf(null)
                                            }
                                            NoFill -> singleOf(null)
                                        }
                                    }
                                    .onErrorReturnValue(null)
                        }
                    }
                    .notNull()
                    .firstOrDefault(AdBannerState.EmptyBanner)
                    .observeOn(mainScheduler)
            } else {
                // This path skips observeOn, so it emits on whichever thread adsEnabled emitted
                // on.
                singleOf(AdBannerState.EmptyBanner)
            }
        }
    }
}

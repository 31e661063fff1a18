package me.dravomex.ads

import ads.AdProviderChooser
import ads2.AdmobLoaderContext
import ads2.MaxLoaderContext
import ads2.RemoteAdConfig
import ads2.TradeServiceHolder
import alert.support.AndroidDateFormatter
import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.ads.IapPromotionBanner
import app.core2.AppContextHolder
import app.trade2.TradeServices
import me.dravomex.ads.banner.IapPromotionBannerViewModel
import me.dravomex.ads.config.AdConfig
import me.dravomex.auth.AuthModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.metadata.MetadataModule
import network.NetworkFactory

object AdsModule {

    /**
     * Built on first use and then shared for the life of the process, so Firebase, auth, network
     * and experiment modules are only touched when ads are first needed.
     */
    private val adsManager by lazy {
        AdsManager(
            admobLoaderContext = AdmobLoaderContext(AppContextHolder.context),
            remoteAdConfig = RemoteAdConfig(
                MPFirebaseMultiPlatformModule.remoteConfig.value,
                MPFirebaseMultiPlatformModule.crashlytics.value,
                0
            ),
            maxLoaderContext = MaxLoaderContext(AppContextHolder.context),
            authManager = AuthModule.authManager,
            tradeServices = TradeServices(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            adConfig = AdConfig(MPFirebaseMultiPlatformModule.remoteConfig.value, MPFirebaseMultiPlatformModule.crashlytics.value),
            adProviderChooser = AdProviderChooser(MPFirebaseMultiPlatformModule.crashlytics.value),
            tradeServiceHolder = TradeServiceHolder(NetworkFactory.createTradeService()),
            queryHelper = IabModule.createQueryHelper(),
            experimentManager = ExperimentModule.experimentManager
        )
    }

    /**
     * Every caller gets the same lazily built instance.
     */
    fun getAdsManager(): AdsManager {
        return adsManager
    }

    /**
     * Each call builds a new AdsAnalytics. Events sent through analyticsLogger reach both Firebase
     * and Flurry, while flurryLogger is a separate FlurryAnalytics instance.
     */
    fun createAdsAnalytics() = AdsAnalytics(
        analytics = CompositeAnalyticsService(
            listOf<AnalyticsService>(
                MPFirebaseMultiPlatformModule.analytics.value,
                FlurryAnalytics()
            )
        ),
        eventTracker = FlurryAnalytics()
    )

    /**
     * Only the ad is passed in. Each view model gets its own formatter, analytics, text helper and
     * query helper.
     */
    fun createIapPromotionBannerViewModel(ad: IapPromotionBanner): IapPromotionBannerViewModel {
        return IapPromotionBannerViewModel(
            ad = ad,
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            analyticsLogger = createAdsAnalytics(),
            textHelper = MetadataModule.createTextHelper(),
            queryHelper = IabModule.createQueryHelper(),
        )
    }
}

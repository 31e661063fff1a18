/*
 * Acts as the wiring point for ad features. It builds one shared AdsManager from the Firebase
 * remote config and Crashlytics, the Admob and Max loader contexts, auth, IAB, experiments and two
 * trade-service clients. It also hands out new analytics and banner view model instances on each
 * call. Other modules such as AuthModule and IabModule are read when the manager is first built,
 * so they must be usable by then.
 */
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
import app.repository.AdsRepository
import app.trade2.TradeServices
import me.dravomex.ads.loader.ServerInAppBannerLoader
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
     * Gives the generated getter a JVM name that differs from getAdsManager() below, whose
     * signature it would otherwise share.
     */
    @get:JvmName("adsManagerInstance")
    private val adsManager by lazy {
        AdsManager(
            admobLoader = AdmobLoaderContext(AppContextHolder.context),
            firebaseLoader = RemoteAdConfig(
                MPFirebaseMultiPlatformModule.remoteConfig,
                MPFirebaseMultiPlatformModule.crashlytics
            ),
            maxLoader = MaxLoaderContext(AppContextHolder.context),
            authManager = AuthModule.authManager,
            adsRepository = AdsRepository(TradeServices(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager())),
            adConfig = AdConfig(MPFirebaseMultiPlatformModule.remoteConfig, MPFirebaseMultiPlatformModule.crashlytics),
            bannerProvider = AdProviderChooser(MPFirebaseMultiPlatformModule.crashlytics),
            serverLoader = ServerInAppBannerLoader(TradeServiceHolder(NetworkFactory.createTradeService())),
            iabQueryHelper = IabModule.createQueryHelper(),
            experimentManager = ExperimentModule.experimentManager
        )
    }

    fun getAdsManager(): AdsManager {
        return adsManager
    }

    /**
     * Returns a new instance on every call. Events go through a composite of Firebase analytics
     * and one FlurryAnalytics, while eventTracker gets a second, separate FlurryAnalytics.
     */
    fun createAdsAnalytics() = AdsAnalytics(
        analytics = CompositeAnalyticsService(
            listOf<AnalyticsService>(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            )
        ),
        eventTracker = FlurryAnalytics()
    )

    /**
     * Builds a new view model for each banner, with fresh analytics, text helper and IAB query
     * helper, and caches nothing.
     */
    fun createIapPromotionBannerViewModel(ad: IapPromotionBanner): IapPromotionBannerViewModel {
        return IapPromotionBannerViewModel(
            banner = ad,
            dateFormatting = AndroidDateFormatter(AppContextHolder.context),
            adsAnalytics = createAdsAnalytics(),
            textHelper = MetadataModule.createTextHelper(),
            iabQueryHelper = IabModule.createQueryHelper(),
        )
    }
}

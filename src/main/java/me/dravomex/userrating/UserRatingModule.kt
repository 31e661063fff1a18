/*
 * Wires the user rating feature together by hand as a singleton object. One UserRatingManager is
 * built lazily from a fresh network service and request manager, and every RateHostViewModel made
 * here receives that same instance. Analytics clients and the remote-config store are new objects
 * on each call, so they hold no state between view models.
 */
package me.dravomex.userrating

import analytics.core.CompositeAnalyticsService
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.alert.AlertModule
import me.dravomex.app.ConfigModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.userrating.rate.RateHostViewModel
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import network.NetworkFactory
import onboarding.OnboardingConfig
import analytics2.FlurryAnalytics as DefaultAnalyticsService
import alert.support.AndroidLogger
import userrating.RatingAnalytics
import userrating.UserRatingManager
import userrating.UserRatingRepository

object UserRatingModule {

    /**
     * Built once, on first read, with lazy's default synchronized mode; every later read returns
     * this manager and the repository inside it.
     */
    val ratingManager: UserRatingManager by lazy {
        val service = NetworkFactory.createTradeService()
        val requestManager = NetworkFactory.createRequestManager()
        val userRatingRepository = UserRatingRepository(service, requestManager)
        UserRatingManager(userRatingRepository)
    }

    /**
     * isEditable is passed on as isRequired. The logger puts an AndroidLogger in front of the
     * crashlytics dispatcher only when AppState.isFirstLaunch is true; otherwise only crashlytics
     * receives logs.
     */
    fun createRateHostViewModel(brideNorRatingInfo: SanitizedBrideNorRatingInfo, isEditable: Boolean): RateHostViewModel = RateHostViewModel(
        brideNor = brideNorRatingInfo,
        ratingManager = ratingManager,
        alertManager = AlertModule.alertManager,
        analytics = createRatingClient(),
        ratingConfig = createRemoteConfigStore(),
        isRequired = isEditable,
        textHelper = MetadataModule.createTextHelper(),
        featureFlags = ConfigModule.featureFlags,
        logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    )

    /**
     * Each call wraps the Firebase analytics service and a new DefaultAnalyticsService in one
     * CompositeAnalyticsService, in that list order.
     */
    fun createRatingClient(): RatingAnalytics = RatingAnalytics(
        analyticsService = CompositeAnalyticsService(
            listOf(
                MPFirebaseMultiPlatformModule.analytics,
                DefaultAnalyticsService()
            )
        )
    )

    /**
     * Returns a new OnboardingConfig over the shared remoteConfig on every call, passing 7 through
     * unchanged.
     */
    fun createRemoteConfigStore() = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig, 7)
}

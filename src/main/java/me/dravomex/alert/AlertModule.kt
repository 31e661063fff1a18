/*
 * Builds the alert feature's object graph by hand inside one singleton object. Two shared
 * instances, alertManager and onboardingManager, are created lazily on first access and then
 * reused, while every create function returns a new object on each call. The shared alertManager
 * is passed into the promotion helper and the rating view model, so calling either factory first
 * builds it. Analytics objects fan events out to Firebase analytics and a new FlurryAnalytics
 * through a CompositeAnalyticsService. AppContextHolder.context must be set before any member that
 * reads preferences, formats dates or checks permissions is first used.
 */
package me.dravomex.alert

import android.content.Context
import alert.core.AlertPreferences
import alert.core.UpdateConfig
import alert.core.ServerAlertTracker
import alert.core.ZoneOnboardingPreferences
import alert.firebase.RemoteConfigHolder
import alert.firebase.RemoteConfigHolder as HookRemoteConfigHolder
import config.OnboardingConfig
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.NotificationPermissions
import alert.support.AndroidLogger
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.core2.AppContextHolder
import app.core2.AppState
import app.feedback.TradeServiceHolder
import app.logging.LogDispatcher
import app.galnorex.GalnoRexFlags
import app.store.SharedPreferencesStore
import ads2.RemoteAdConfig
import app.billing.TradeServiceHolder as RewardTradeServiceHolder
import network.NetworkFactory
import me.dravomex.ads.AdsModule
import me.dravomex.alert.hook.HookAnalytics
import me.dravomex.alert.onboarding.OnboardingAnalytics
import me.dravomex.alert.promotion.InHousePromotionHelper
import me.dravomex.alert.rating.RatingViewModel
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.profile.ProfileModule
import me.dravomex.recap.RecapAnalytics

object AlertModule {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build one AlertManager; if
     * construction throws, the next access tries again.
     */
    val alertManager: AlertManager by lazy {
        // RemoteConfigHolder and HookRemoteConfigHolder are the same imported class under two
        // names, so this passes two separate holders over one remoteConfig. alertSettings gets its
        // own analytics composite from createAlertAnalytics.
        AlertManager(
            alertPreferences = SharedPreferencesStore(
                AppContextHolder.context.getSharedPreferences(
                    "alert_manager",
                    Context.MODE_PRIVATE
                )
            ).let(::AlertPreferences),
            memberListHelper = RemoteAdConfig(
                remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig,
                crashlytics = MPFirebaseMultiPlatformModule.crashlytics
            ),
            authManager = AuthModule.authManager,
            dateFormatting = AndroidDateFormatter(AppContextHolder.context),
            updateConfig = UpdateConfig(firebaseRemoteConfig = MPFirebaseMultiPlatformModule.remoteConfig),
            hookRemoteConfigHolder = HookRemoteConfigHolder(MPFirebaseMultiPlatformModule.remoteConfig),
            alertSettings = createAlertAnalytics(),
            remoteConfigHolder = RemoteConfigHolder(firebaseRemoteConfig = MPFirebaseMultiPlatformModule.remoteConfig),
            dailyRewardRepository = CoinModule.createDailyRewardRepository(),
            tradeServiceHolder = RewardTradeServiceHolder(NetworkFactory.createTradeService()),
            profileManager = ProfileModule.getProfileManager(),
            featureFlags = ConfigModule.featureFlags,
            iabQueryHelper = IabModule.createQueryHelper(),
            firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            experimentManager = ExperimentModule.experimentManager,
            permissionUtils = NotificationPermissions(AppContextHolder.context)
        )
    }

    /**
     * The preferences file name is the storage key on disk; changing its spelling would open a
     * different, empty file and lose saved onboarding state.
     */
    val onboardingManager: ZoneOnboardingPreferences by lazy {
        ZoneOnboardingPreferences(
            clock = AndroidDateFormatter(AppContextHolder.context),
            remoteConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig),
            prefs = SharedPreferencesStore(
                AppContextHolder.context.getSharedPreferences(
                    "onbaording_manager",
                    Context.MODE_PRIVATE
                )
            ),
            featureFlags = ConfigModule.featureFlags
        )
    }

    /**
     * Each call makes a new tracker with its own FlurryAnalytics, so alertManager and every rating
     * view model hold different instances.
     */
    fun createAlertAnalytics(): ServerAlertTracker = ServerAlertTracker(
        analytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
        )
    )

    /**
     * Same Firebase plus Flurry fan-out as createAlertAnalytics, wrapped for hook events.
     */
    fun createHookAnalytics(): HookAnalytics = HookAnalytics(
        analytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
        )
    )

    /**
     * Each call wraps the same "hook_storage" file, so flags written through one returned object
     * are visible through any later one.
     */
    fun createHookStorage() = GalnoRexFlags(
        pref = SharedPreferencesStore(
            AppContextHolder.context.getSharedPreferences(
                "hook_storage",
                Context.MODE_PRIVATE
            )
        )
    )

    /**
     * Reading alertManager here forces its lazy construction if nothing has touched it yet.
     */
    fun createPromotionHelper(): InHousePromotionHelper = InHousePromotionHelper(
        alertManager = alertManager,
        localeProvider = LocaleInfo(),
        adsAnalytics = AdsModule.createAdsAnalytics(),
        firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics
    )

    /**
     * Built fresh per call with the same two-service composite as the other analytics factories.
     */
    fun createOnboardingAnalytics() = OnboardingAnalytics(
        analytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
        )
    )

    /**
     * AppState.isFirstLaunch is read when this is called: on first launch the logger pairs
     * AndroidLogger with a Crashlytics dispatcher, otherwise only Crashlytics. feedbackSource is a
     * new UpdateConfig, not the one inside alertManager, and store uses the feedback
     * TradeServiceHolder, not the billing one.
     */
    fun createRatingViewModel() = RatingViewModel(
        ratingConfig = createAlertAnalytics(),
        alertManager = alertManager,
        logger = if (AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        feedbackSource = UpdateConfig(firebaseRemoteConfig = MPFirebaseMultiPlatformModule.remoteConfig),
        store = TradeServiceHolder(NetworkFactory.createTradeService())
    )

    /**
     * logger is a separate FlurryAnalytics instance from the one inside tracker.
     */
    fun createRecapAnalytics() = RecapAnalytics(
        tracker = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
        ),
        logger = FlurryAnalytics()
    )
}

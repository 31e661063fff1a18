package me.dravomex.alert

import android.content.Context
import alert.core.AlertPreferences
import alert.core.UpdateConfig
import alert.core.ServerAlertTracker
import alert.core.ZoneOnboardingPreferences
import alert.firebase.RemoteConfigHolder
import alert.hook.RemoteConfigHolder as HookRemoteConfigHolder
import alert.onboarding.OnboardingConfig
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
import coin.reward.TradeServiceHolder as RewardTradeServiceHolder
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
     * Built once, on first access. That access reads AppContextHolder.appContext and several other
     * modules, so it has to happen after they are ready.
     */
    val alertManager: AlertManager by lazy {
        // The "alert_manager" file name is the key for stored alert state, so renaming it drops
        // that state.
        AlertManager(
            pref = SharedPreferencesStore(
                AppContextHolder.appContext.getSharedPreferences(
                    "alert_manager",
                    Context.MODE_PRIVATE
                )
            ).let(::AlertPreferences),
            adConfig = RemoteAdConfig(
                remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig.value,
                logger = MPFirebaseMultiPlatformModule.crashlytics.value
            ),
            authManager = AuthModule.authManager,
            formatter = AndroidDateFormatter(AppContextHolder.appContext),
            updateConfig = UpdateConfig(remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig.value),
            storage = HookRemoteConfigHolder(MPFirebaseMultiPlatformModule.remoteConfig.value),
            analyticsTracker = createAlertAnalytics(),
            config = RemoteConfigHolder(remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig.value),
            dailyRewardRepository = CoinModule.createDailyRewardRepository(),
            tradeServiceHolder = RewardTradeServiceHolder(NetworkFactory.createTradeService()),
            profileManager = ProfileModule.profileManager,
            featureFlags = ConfigModule.featureFlags,
            billingQueryHelper = IabModule.createQueryHelper(),
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics.value,
            experimentManager = ExperimentModule.experimentManager,
            notificationPermissions = NotificationPermissions(AppContextHolder.appContext)
        )
    }

    /**
     * The preference file name "onbaording_manager" must stay exactly as written, or onboarding
     * state already saved under it is no longer read.
     */
    val onboardingManager: ZoneOnboardingPreferences by lazy {
        ZoneOnboardingPreferences(
            formatter = AndroidDateFormatter(AppContextHolder.appContext),
            onboardingConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig.value),
            pref = SharedPreferencesStore(
                AppContextHolder.appContext.getSharedPreferences(
                    "onbaording_manager",
                    Context.MODE_PRIVATE
                )
            ),
            featureFlags = ConfigModule.featureFlags
        )
    }

    /**
     * Each call builds a new tracker that sends every event to both Firebase and Flurry.
     */
    fun createAlertAnalytics(): ServerAlertTracker = ServerAlertTracker(
        analytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics.value, FlurryAnalytics())
        )
    )

    fun createHookAnalytics(): HookAnalytics = HookAnalytics(
        analyticsTracker = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics.value, FlurryAnalytics())
        )
    )

    /**
     * Each call returns new flags, but they all share the "hook_storage" file, so writes from one
     * are seen by the others.
     */
    fun createHookStorage() = GalnoRexFlags(
        pref = SharedPreferencesStore(
            AppContextHolder.appContext.getSharedPreferences(
                "hook_storage",
                Context.MODE_PRIVATE
            )
        )
    )

    /**
     * Reading alertManager here forces its one-time construction if nothing has touched it yet.
     */
    fun createPromotionHelper(): InHousePromotionHelper = InHousePromotionHelper(
        alertManager = alertManager,
        localeInfo = LocaleInfo(),
        adsAnalytics = AdsModule.createAdsAnalytics(),
        errorReporter = MPFirebaseMultiPlatformModule.crashlytics.value
    )

    fun createOnboardingAnalytics() = OnboardingAnalytics(
        analyticsTracker = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics.value, FlurryAnalytics())
        )
    )

    /**
     * The logger is chosen when this is called. On a first launch it also writes to the Android
     * log; otherwise it only goes to Crashlytics.
     */
    fun createRatingViewModel() = RatingViewModel(
        analyticsTracker = createAlertAnalytics(),
        pref = alertManager,
        logger = if (AppState.isFirstLaunch)
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)) else
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value),
        updateConfig = UpdateConfig(remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig.value),
        tradeServiceHolder = TradeServiceHolder(NetworkFactory.createTradeService())
    )

    /**
     * flurryAnalytics is a separate FlurryAnalytics instance from the one inside defaultAnalytics.
     */
    fun createRecapAnalytics() = RecapAnalytics(
        defaultAnalytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics.value, FlurryAnalytics())
        ),
        flurryAnalytics = FlurryAnalytics()
    )
}

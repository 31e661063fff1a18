/*
 * Holds the battle feature's shared objects, built on first access from other modules' singletons.
 * pvpHistoryCollector and battleManager are lazy singletons, each with its own TradeServiceHolder
 * made by separate NetworkFactory calls. provideBattleAnalytics and provideBattleStorage build new
 * objects on every call.
 */
package me.dravomex.battle

import analytics.core.CompositeAnalyticsService
import android.content.Context
import app.core2.AppContextHolder as AppModule
import app.core2.AppState
import app.matcher.OnboardingPrefs
import app.matcher.TradeServiceHolder
import events.EventSender
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.ingame.InGameModule
import me.dravomex.metadata.MetadataModule
import analytics2.FlurryAnalytics
import network.NetworkFactory
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.store.SharedPreferencesStore

object BattleModule {
    /**
     * The logger is chosen at first access. On first launch logs go to AndroidLogger and
     * Crashlytics, otherwise only to Crashlytics.
     */
    val pvpHistoryCollector by lazy {
        PvpHistoryCollector(
            authManager = AuthModule.authManager,
            battleRepository = TradeServiceHolder(
                NetworkFactory.createTradeService(),
                NetworkFactory.createRequestManager()
            ),
            screenDetectionManager = InGameModule.pokemonGoScreenDetectionManager,
            pokemonDefinitions = MetadataModule.pokemonDefinitions,
            clock = AndroidDateFormatter(AppModule.context),
            logger = if (AppState.isFirstLaunch) LogDispatcher(targets = *arrayOf(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            analytics = provideBattleAnalytics()
        )
    }

    val battleManager by lazy {
        BattleManager(TradeServiceHolder(
            NetworkFactory.createTradeService(),
            NetworkFactory.createRequestManager()
        ))
    }

    /**
     * Each call builds a new instance that combines the Firebase and Flurry services.
     */
    fun provideBattleAnalytics() = BattleAnalytics(
        analytics = CompositeAnalyticsService(
            availableServices = listOf(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            )
        ),
        eventTracker = EventSender(2)
    )

    /**
     * Returns the lazy instance, which is the same on every call.
     */
    fun provideBattleManager(): BattleManager = battleManager

    /**
     * Each call wraps the private "battle_storage" preferences anew, and all instances share the
     * same underlying file.
     */
    fun provideBattleStorage() = OnboardingPrefs(SharedPreferencesStore(AppModule.context.getSharedPreferences("battle_storage", Context.MODE_PRIVATE)))
}

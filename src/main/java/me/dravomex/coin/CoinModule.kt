/*
 * Builds coin dependencies. The coin manager is created lazily once and shared through
 * getCoinManager, while the config, daily reward repository and billing analytics are built anew
 * on every call, each with fresh trade services and request managers from NetworkFactory.
 */
package me.dravomex.coin

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.coin.ui.CoinStore as CoinManager
import app.coin.ui.TradeDependencies
import me.dravomex.coin.reward.DailyRewardRepository
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import network.NetworkFactory
import refund.RefundAnalytics

object CoinModule {

    fun getCoinConfig() = CoinConfig(MPFirebaseMultiPlatformModule.remoteConfig)

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getCoinManager() function below.
     */
    @get:JvmName("lazyCoinManager")
    private val coinManager by lazy {
        CoinManager(
            TradeDependencies(
                tradeService = NetworkFactory.createTradeService(),
                networkScheduler = NetworkFactory.createRequestManager()
            )
        )
    }

    fun getCoinManager(): CoinManager {
        return coinManager
    }

    fun createDailyRewardRepository(): DailyRewardRepository {
        return DailyRewardRepository(
            tradeService = NetworkFactory.createTradeService(),
            profileManager = ProfileModule.getProfileManager(),
            config = getCoinConfig(),
            dispatcher = NetworkFactory.createRequestManager()
        )
    }

    fun createBillingManager(): RefundAnalytics {
        // The composite forwards each analytics event to both Firebase analytics and Flurry.
        return RefundAnalytics(
            analytics = CompositeAnalyticsService(
                listOf<AnalyticsService>(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            )
        )
    }
}

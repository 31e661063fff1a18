/*
 * Assembles in-app billing objects from other modules: a lazily built InAppBillingManager, a query
 * helper, and a purchase tracker that reports to several analytics services.
 */
package me.dravomex.iab

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.billing.PurchaseNotifyTracker
import app.billing.TradeServiceHolder
import java.util.UUID
import me.dravomex.coin.CoinModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.subscription.SubscriptionModule
import network.NetworkFactory

object IabModule {

    /**
     * Kotlin's default lazy is synchronized, so the trade service and the manager are created
     * once, on the first read of iabManager.value.
     */
    val iabManager = lazy {
        val apiService = NetworkFactory.createTradeService()
        val tradeServiceHolder = TradeServiceHolder(apiService)

        InAppBillingManager(
                repository = tradeServiceHolder,
                coinManager = CoinModule.getCoinManager(),
                subscriptionManager = SubscriptionModule.getSubscriptionManager(),
                purchaseTracker = createIabRepository(),
                firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics)
    }

    fun createQueryHelper(): IabQueryHelper {
        return IabQueryHelper(MPIabModule.getAndroidInAppBillingManager())
    }

    fun createIabRepository(): PurchaseNotifyTracker {
        // Each call builds a new tracker whose events fan out through CompositeAnalyticsService to
        // Firebase and Flurry.
        val analyticsLoggers = listOf<AnalyticsService>(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
        )
        // The tracker lambda returns a new random UUID string each time it is invoked.
        return PurchaseNotifyTracker(
                analytics = CompositeAnalyticsService(analyticsLoggers),
                tracker = { UUID.randomUUID().toString() }
        )
    }
}

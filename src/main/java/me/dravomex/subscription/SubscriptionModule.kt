/*
 * Wires up the subscription manager and the analytics helper. The manager is built once, on first
 * access, from a trade service and request manager, feature flags, timestamps kept in a private
 * shared preferences file, a date formatter and an onboarding config read from remote config.
 * createAnalytics returns a new SubscriptionAnalytics on each call, logging to both Firebase
 * analytics and Flurry.
 */
package me.dravomex.subscription

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import android.content.Context
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps
import core.AppModule
import analytics2.FlurryAnalytics
import alert.support.AndroidDateFormatter
import me.dravomex.app.ConfigModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import network.NetworkFactory
import onboarding.OnboardingConfig
import app.store.SharedPreferencesStore
import subscription.SubscriptionRepository as SubscriptionManager

object SubscriptionModule {

    /**
     * The JvmName keeps this getter from clashing on the JVM with getSubscriptionManager below,
     * which returns the same lazy instance.
     */
    @get:JvmName("subscriptionManagerInstance")
    val subscriptionManager by lazy { createSubscriptionManager() }

    private fun createSubscriptionManager(): SubscriptionManager {
        val subscriptionRepository = SubscriptionServices(
            NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()
        )
        val featureFlags = ConfigModule.featureFlags
        // AppModule.context must be set before subscriptionManager is first read.
        val sharedPreferences = AppModule.context.getSharedPreferences(
            "subscription_storage", Context.MODE_PRIVATE
        )
        val subscriptionTimestamps = SubscriptionTimestamps(
            SharedPreferencesStore(sharedPreferences)
        )
        val dateFormatter = AndroidDateFormatter(AppModule.context)
        val onboardingConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig)

        return SubscriptionManager(
            subscriptionRepository, featureFlags, subscriptionTimestamps, dateFormatter, onboardingConfig
        )
    }

    fun getSubscriptionManager() = subscriptionManager

    fun createAnalytics() = SubscriptionAnalytics(
        CompositeAnalyticsService(
            listOf<AnalyticsService>(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            )
        )
    )
}

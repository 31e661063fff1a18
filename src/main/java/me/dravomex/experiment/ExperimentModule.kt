/*
 * Holds the app-wide ExperimentManager, built lazily on first access from the feature flags, a
 * private "experiment" SharedPreferences store and an analytics service.
 */
package me.dravomex.experiment

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import android.content.Context
import android.content.SharedPreferences
import core.AppModule
import app.store.SharedPreferencesStore
import experiment.ExperimentManager
import me.dravomex.app.ConfigModule
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.MPFirebaseMultiPlatformModule

object ExperimentModule {
    /**
     * Because of lazy, ConfigModule and AppModule's context must be ready when experimentManager
     * is first read; later reads return the same instance.
     */
    val experimentManager: ExperimentManager by lazy {
        val flagsRepository: FeatureFlags = ConfigModule.featureFlags
        val sharedPreferences: SharedPreferences = AppModule.provideContext().getSharedPreferences("experiment", Context.MODE_PRIVATE)
        val store = SharedPreferencesStore(delegate = sharedPreferences)
        val analytics: AnalyticsService = CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))
        ExperimentManager(flagsRepository, store, analytics)
    }
}

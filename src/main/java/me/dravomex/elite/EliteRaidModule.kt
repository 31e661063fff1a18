/*
 * Builds the elite raid objects for callers. The manager is created once on first request and
 * shared, so every caller works with the same cached states, while the store and the analytics
 * wrapper are new instances on each call.
 */
package me.dravomex.elite

import android.content.Context
import core.AppModule
import app.trade3.TradeSession as EliteRaidRepository
import app.trade3.OnboardingPreferences
import network.NetworkFactory
import app.store.SharedPreferencesStore
import analytics2.FlurryAnalytics

object EliteRaidModule {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one manager.
     */
    private val eliteRaidManager = lazy {
        EliteRaidManager(
            EliteRaidRepository(
                NetworkFactory.createRequestManager(),
                NetworkFactory.createTradeService()
            )
        )
    }

    fun provideEliteRaidManager(): EliteRaidManager {
        return eliteRaidManager.value
    }

    fun provideEliteRaidStore(): OnboardingPreferences {
        return OnboardingPreferences(
            SharedPreferencesStore(
                AppModule.context.getSharedPreferences(
                    "elite_raids",
                    Context.MODE_PRIVATE
                )
            )
        )
    }

    fun provideEliteRaidAnalytics(): EliteRaidAnalytics {
        return EliteRaidAnalytics(FlurryAnalytics())
    }
}

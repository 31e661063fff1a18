/*
 * Builds the app-wide FriendshipManager on first access and creates fresh analytics and preference
 * objects on every call.
 */
package me.dravomex.friendship

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import android.content.Context
import core.AppModule
import alert.support.LocaleInfo
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import network.NetworkFactory
import app.friendship.VivillonPreferences
import app.store.SharedPreferencesStore
import analytics2.FlurryAnalytics

object FriendshipModule {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still get one manager;
     * createRequestManager is called separately for the repository and for requestHandler.
     */
    private val friendshipManagerLazy = lazy {
        FriendshipManager(
            repository = FriendshipRepository(
                NetworkFactory.createTradeService(),
                NetworkFactory.createRequestManager(),
            ),
            requestHandler = NetworkFactory.createRequestManager(),
            settings = createFriendshipPreferences(),
            countryProvider = LocaleInfo()
        )
    }

    val friendshipManager: FriendshipManager
        get() = friendshipManagerLazy.value

    fun createFriendshipAnalytics(): FriendshipAnalytics = FriendshipAnalytics(
        MPFirebaseMultiPlatformModule.analytics,
        FlurryAnalytics(),
        CompositeAnalyticsService(listOf<AnalyticsService>(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))
    )

    /**
     * Each call wraps the private "friendship" SharedPreferences file, so every instance reads and
     * writes the same stored values; AppModule must supply a context by the time the manager is
     * first built.
     */
    fun createFriendshipPreferences(): VivillonPreferences = VivillonPreferences(
        SharedPreferencesStore(
            AppModule.provideContext()
                .getSharedPreferences("friendship", Context.MODE_PRIVATE)
        )
    )

}

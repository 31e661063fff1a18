/*
 * Holds process-wide wiring for the showdown feature. A single manager is built lazily on first
 * access from a trade client, a settings store and the pokemon definitions. The factories below
 * build new storage or analytics objects on each call. The manager's storage comes from
 * createStorage, so it reads the same private preferences file as any other store that function
 * creates.
 */
package me.dravomex.showdown

import analytics.core.CompositeAnalyticsService
import android.content.Context
import core.AppModule
import analytics2.FlurryAnalytics
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import network.NetworkFactory
import app.pvp.analytics.BattleEventTracker
import app.pvp.analytics.PvpSilhouetteStore as PvpShowdownManager
import app.pvp.analytics.TradeClient
import pvp.showdown.PvpShowdownSettings
import app.store.SharedPreferencesStore

object PvpShowdownModule {
    /**
     * The JVM getter of this property is already named getPvpShowdownManager, so the function at
     * the end of this object is renamed on the JVM to avoid a clash.
     */
    val pvpShowdownManager: PvpShowdownManager
        get() {
            return pvpShowdownManagerHolder.value
        }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build only one
     * manager.
     */
    private val pvpShowdownManagerHolder: Lazy<PvpShowdownManager> =
        lazy {
            PvpShowdownManager(
                client =
                TradeClient(
                    service = NetworkFactory.createTradeService(),
                    networkRequestManager = NetworkFactory.createRequestManager()
                ),
                battleRepository = createStorage(),
                pokemonDefinitions = MetadataModule.pokemonDefinitions
            )
        }

    fun createStorage(): PvpShowdownSettings =
        PvpShowdownSettings(
            settings = SharedPreferencesStore(
                delegate = AppModule
                    .context
                    .getSharedPreferences("pvp_showdown_storage", Context.MODE_PRIVATE)
            )
        )

    /**
     * Each call builds new instances; the analytics argument is a separate instance from the one
     * inside the composite event sink.
     */
    fun createAnalytics(): BattleEventTracker {
        return BattleEventTracker(
            eventSink =
            CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics(),
                )
            ),
            analytics =
            FlurryAnalytics()
        )
    }

    /** [pvpShowdownManager] in the call form the showdown edit screen uses. */
    @JvmName("pvpShowdownManagerOf")
    fun getPvpShowdownManager() = pvpShowdownManager
}

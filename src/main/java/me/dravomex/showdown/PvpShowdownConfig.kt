package me.dravomex.showdown

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.map
import app.logging2.ErrorReporter
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

class PvpShowdownConfig(
    val remoteConfig: MPFirebaseRemoteConfig,
    val firebaseCrashlytics: ErrorReporter,
) {
    /**
     * Re-reads the flag on each change of the config's loading state (a fetch starting or ending)
     * and emits only when the value changes; the current state is emitted at subscription.
     */
    val observableGreatLeagueEnabled: Observable<Boolean> =
        remoteConfig
            .loadingState
            .map { remoteConfig.getBoolean(greatLeagueEnabledKey) }
            .distinctUntilChanged()

    val observableUltraLeagueEnabled: Observable<Boolean> =
        remoteConfig
            .loadingState
            .map {
                remoteConfig.getBoolean(ultraLeagueEnabledKey)
            }.distinctUntilChanged()

    companion object {
        private const val greatLeagueEnabledKey = "pvp_showdown_great_league_enabled"
        private const val ultraLeagueEnabledKey = "pvp_showdown_ultra_league_enabled"
    }
}

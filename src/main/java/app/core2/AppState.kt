package app.core2

import me.dravomex.app.App

/**
 * Process-wide mutable fields with no locking; each keeps its default until assigned.
 */
object AppState {
    var isForeground = false
    var sessionCount: Int = 0
    var sessionToken: String = ""
    var deviceId: String = ""
    var isFirstLaunch: Boolean = false
    var isDebug: Boolean = false
    /** Remote-config key of the feature switch that opens the newer profile screen. */
    val profileFeature: String = "profile_pokemate_enabled"
    var isPvPShowdownEnabled: Boolean = false

    var currentApp: App = App.PokeRaid
}

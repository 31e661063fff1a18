package app.core2

import me.dravomex.app.App
import me.dravomex.app.FeatureFlags

/**
 * Checks on the app flavour. The full feature set (modes, subscriptions, storage, …) belongs to
 * PokeRaid, the app FeatureFlags gates its features on.
 */
object AppModeChecks {

    @JvmStatic fun isPokeRaid(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isPriveZo(app: App): Boolean = app === App.PriveZo
    @JvmStatic fun isSupported(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isSupportedApp(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isCurrentApp(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isModeActive(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isAppModeActive(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isAppMode(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isCharacterApp(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isEnabled(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun isFullFeatured(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun supportsPokemonStorage(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun supportsSubscriptions(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun getOrPokePet(app: App): Boolean = app === App.PokeRaid
    @JvmStatic fun hidesProfileEditing(app: App): Boolean = app !== App.PokeRaid
}

/** Clans open in this app (not through the companion app) in PokeRaid while its clans are enabled. */
fun App.isBusinessModeEnabled(featureFlags: FeatureFlags): Boolean =
    this === App.PokeRaid && featureFlags.isPokeRaidClansEnabled()

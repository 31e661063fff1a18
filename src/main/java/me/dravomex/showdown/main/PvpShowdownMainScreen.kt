/*
 * Adapts names between the showdown main screen and the code it calls. A factory function takes
 * the screen's argument names and forwards each one to the view model's own parameter names:
 * typeStyles goes in as preferences, crashReporter as firebaseCrashlytics and localeInfo as
 * userSession, and the rest under matching names. Extension properties expose binding fields under
 * the names the fragment uses, such as the toolbar include and the league info row's subtitle,
 * title and icon views.
 */
package me.dravomex.showdown.main

import alert.support.LocaleInfo
import app.databinding.ItemIconTextBindingBase
import app.databinding.PvpShowdownMainBindingBase
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import app.pvp.analytics.BattleEventTracker
import app.pvp.analytics.PvpSilhouetteStore
import auth.AuthManager
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.showdown.PvpShowdownConfig
import me.dravomex.utils.TextHelper
import pvp.showdown.PvpShowdownSettings

/** The showdown main view model under the argument names its screen passes. */
fun PvpShowdownMainViewModel(
    showdownManager: PvpSilhouetteStore,
    showdownConfig: PvpShowdownConfig,
    storage: PvpShowdownSettings,
    analytics: BattleEventTracker,
    textHelper: TextHelper,
    typeChart: TypeChart,
    pokemonDefinitions: PokemonDefinitions,
    typeStyles: PokemonTypeStyles,
    crashReporter: ErrorReporter,
    localeInfo: LocaleInfo,
    authManager: AuthManager,
    logger: Logger2,
): PvpShowdownMainViewModel = PvpShowdownMainViewModel(
    pvpShowdownManager = showdownManager, config = showdownConfig, showdownStorage = storage, analytics = analytics,
    textHelper = textHelper, typeChart = typeChart, pokemonDefinitions = pokemonDefinitions, preferences = typeStyles,
    firebaseCrashlytics = crashReporter, userSession = localeInfo, authManager = authManager, logger = logger,
)


/** The screen's toolbar include, as its fragment names it. */
val PvpShowdownMainBindingBase.tbPvpShowdownMain get() = toolbar

// The league info dialog's views, as the screen names them.
val ItemIconTextBindingBase.subtitleView get() = subtitle
val ItemIconTextBindingBase.titleView get() = title
val ItemIconTextBindingBase.imageView get() = icon

package me.dravomex.elite.channel

import alert.support.AndroidDateFormatter
import alert.support.CountryProvider
import alert.support.DateFormatting
import app.databinding.GymChannelBinding
import app.databinding.ToolbarBinding
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.trade3.OnboardingPreferences
import auth.AuthManager
import me.dravomex.app.FeatureFlags
import me.dravomex.elite.EliteRaidAnalytics
import me.dravomex.elite.EliteRaidManager
import me.dravomex.elite.EliteRaidModule
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.translation.TranslationModule
import platform.StringBuilderFactory

// What the gym channel screen reads of its view model and modules, under the names it reads them by.

/** The gym channel view model as the screen builds it, its parameters under the screen's names. */
internal fun GymChannelViewModel(
    gymId: String,
    channelId: String,
    gymManager: EliteRaidManager,
    store: OnboardingPreferences,
    analytics: EliteRaidAnalytics,
    translationManager: TranslationManager,
    translationAnalytics: TranslationAnalytics,
    formatterProvider: StringBuilderFactory,
    dateFormatter: AndroidDateFormatter,
    featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger2
): GymChannelViewModel = GymChannelViewModel(gymId, channelId, gymManager, store, analytics, translationManager, translationAnalytics,
    formatterProvider as CountryProvider, dateFormatter as DateFormatting, featureFlags, authManager, logger)

/** The gym channel layout's toolbar (the include `tbGymChannel`). */
val GymChannelBinding.tbGymChannel: ToolbarBinding get() = appBar

val GymChannelViewModel.eventsDispatcher get() = events

val GymChannelViewModel.responseState get() = observableResponse

/** The channel comes whole in one response: there are no older messages to load. */
val GymChannelViewModel.loadMore: (() -> Unit)? get() = null

val EliteRaidModule.eliteRaidManager: EliteRaidManager get() = provideEliteRaidManager()

val EliteRaidModule.eliteRaidStore: OnboardingPreferences get() = provideEliteRaidStore()

val EliteRaidModule.eliteRaidAnalytics: EliteRaidAnalytics get() = provideEliteRaidAnalytics()

val TranslationModule.translationAnalytics: TranslationAnalytics get() = getTranslationAnalytics()

/** The crash reporter itself, for the screen's `crashlytics.value` form. */
internal val ErrorReporter.value: ErrorReporter get() = this

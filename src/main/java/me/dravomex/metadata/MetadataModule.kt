/*
 * Builds and wires the metadata objects and selector view models. One PokemonDefinitions is
 * created lazily and shared by every factory here, while each factory call makes fresh instances
 * of everything else, including MetadataConfig, TextHelper and the search index. The view model
 * factories choose their logger from AppState.isFirstLaunch: on first launch it is a Logger
 * combining AndroidLogger with a crashlytics-backed Logger, otherwise only the crashlytics-backed
 * one.
 */
package me.dravomex.metadata

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.SelectorDefinition
import app.core.PokemonSearchIndex as Dispatcher
import app.core2.AppContextHolder
import app.core2.AppState
import provider.PokemonInfoProvider
import app.logging.LogDispatcher as Logger
import app.metadata.query.PokemonSelectorItem
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel
import me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel
import me.dravomex.selector.SelectorViewModel
import me.dravomex.showdown.PvpShowdownModule
import me.dravomex.utils.TextHelper

object MetadataModule {
    /**
     * Built once, on first access, with its own MetadataConfig, which is a different instance from
     * the ones createMetadataConfig later hands to view models.
     */
    val pokemonDefinitions by lazy {
        PokemonDefinitions(
            metadataConfig = createMetadataConfig(),
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics
        )
    }

    /** The shared definitions, in the call form some screens use. */
    @JvmName("definitions")
    fun getPokemonDefinitions(): PokemonDefinitions = pokemonDefinitions

    /**
     * Each call builds a new TextHelper and a new search index, but both use the single shared
     * definitions.
     */
    fun createTextHelper(): TextHelper {
        return TextHelper(
            pokemonDefinitions = pokemonDefinitions,
            typeStyles = PokemonTypeStyles(),
            pokemonSearchIndex = createPokemonSearchIndex(),
            localeInfoProvider = LocaleInfo(),
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics
        )
    }

    /**
     * A new config is made per call, reading from the Firebase module's remote config and crash
     * reporter.
     */
    fun createMetadataConfig(): MetadataConfig {
        return MetadataConfig(
            remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig,
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics,
        )
    }

    fun createPokemonInfoProvider(): PokemonInfoProvider =
        PokemonInfoProvider(pokemonDefinitions = pokemonDefinitions)

    fun createPokemonSearchIndex(): Dispatcher =
        Dispatcher(pokemonDefinitions, TypeChart())

    /**
     * selectionLimit is passed through unchanged, and the clock is an AndroidDateFormatter bound
     * to the app context.
     */
    internal fun createSuggestedPokemonSelectorViewModel(selectionLimit: Int): SuggestedPokemonSelectorViewModel {
        return SuggestedPokemonSelectorViewModel(
            selectionLimit = selectionLimit,
            textHelper = createTextHelper(),
            metadataConfig = createMetadataConfig(),
            clock = AndroidDateFormatter(AppContextHolder.context),
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) {
                // isFirstLaunch is read once while the view model is built, so on first launch
                // logs go to both the Android logger and crashlytics for that view model's whole
                // life.
                Logger(
                    AndroidLogger(),
                    Logger(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                Logger(MPFirebaseMultiPlatformModule.crashlytics)
            },
        )
    }

    fun createAllPokemonSelectorViewModel(
        pokemonLimit: Int,
        alreadySelectedPokemonList: List<PokemonSelectorItem>,
        showSelection: Boolean,
    ): AllPokemonSelectorViewModel {
        // pokemonLimit becomes maxSelectable, showSelection becomes deselectable, and the given
        // list seeds the initial selection.
        return AllPokemonSelectorViewModel(
            maxSelectable = pokemonLimit,
            pokemonDefinitions = pokemonDefinitions,
            textHelper = createTextHelper(),
            deselectable = showSelection,
            pvpShowdownManager = PvpShowdownModule.pvpShowdownManager,
            initialSelectedItems = alreadySelectedPokemonList,
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) {
                Logger(
                    AndroidLogger(),
                    Logger(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                Logger(MPFirebaseMultiPlatformModule.crashlytics)
            },
        )
    }

    /**
     * The definition is passed positionally, with the same first-launch logger choice as the other
     * view models.
     */
    fun createSelectorViewModel(selectorDefinition: SelectorDefinition): SelectorViewModel {
        return SelectorViewModel(
            selectorDefinition,
            if (AppState.isFirstLaunch) {
                Logger(
                    AndroidLogger(),
                    Logger(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                Logger(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }
}

/*
 * Backs a screen for picking several Pokemon. It decides once, at construction, whether to open on
 * the suggested list or the full list, and derives one visibility flag for each from that mode. It
 * also holds an editable copy of the starting selection. Selection or cancellation is passed to
 * the UI as events run on the main-looper executor.
 */
package me.dravomex.pokemon.selector

import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.metadata.query.PokemonSelectorItem
import me.dravomex.raid.RaidConfig
import viewmodel.BaseViewModel

internal class MultiplePokemonSelectorViewModel(
    showSuggested: Boolean,
    initialPokemon: List<PokemonSelectorItem>,
    config: RaidConfig,
    logger: Logger2,
) : BaseViewModel(logger) {
    override val tag: String = "MultiplePokemonSelectorViewModel"
    internal val events = EventsDispatcher<MultiplePokemonSelectorEvents>(mainThreadExecutor())

    internal val screenMode = MutableLiveData(
        when {
            // The suggested screen is chosen only when the caller asks for it and the remote
            // config key holds a non-empty value, since there would be nothing to suggest
            // otherwise.
            showSuggested && config.remoteConfig.getString("suggested_pokemon_list") != "" -> "screen_suggested"
            else -> "screen_all"
        }
    )
    internal val displayAllPokemon = screenMode.map { it == "screen_all" }
    internal val displaySuggestedPokemon = screenMode.map { it == "screen_suggested" }

    /**
     * A mutable copy, so later edits do not write through to the caller's list.
     */
    internal val pokemonList = initialPokemon.toMutableList()

    fun onPokemonSelected(pokemonList: List<PokemonSelectorItem>) {
        events.dispatchEvent {
            onPokemonsSelected(pokemonList)
        }
    }

    fun onPokemonSelectionCancelled() {
        events.dispatchEvent {
            finish()
        }
    }

    interface MultiplePokemonSelectorEvents {
        fun onPokemonsSelected(list: List<PokemonSelectorItem>)

        fun finish()
    }
}

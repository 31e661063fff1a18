/*
 * Builds the list of suggested Pokemon and tracks which of them the user has picked. Suggestions
 * are read from a JSON remote-config value, filtered by their display window, and given names by
 * the text helper before being pushed as a loaded state. The selection lives in one LiveData list.
 * Every item view model made by the factory is recorded, so that each selection change can be
 * copied back into all of them. Results, limit warnings and the see-all request go to the UI
 * through events run on the main looper.
 */
package me.dravomex.pokemon.selector

import alert.support.DateFormatting
import app.icons.StringIds
import app.logging.Logger2
import app.navigation.raid.SuggestedPokemonDefaults
import app.selection.SelectionViewModel
import app.state.AtomicObservableValue
import app.state.ObservableValue
import kotlinx.serialization.builtins.ListSerializer as listSerializer
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import me.dravomex.extensions.format
import me.dravomex.metadata.MetadataConfig
import app.metadata.query.PokemonSelectorItem
import me.dravomex.network.model.SuggestedPokemon
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe

internal open class SuggestedPokemonSelectorViewModel(
    private val selectionLimit: Int,
    private val textHelper: TextHelper,
    private val metadataConfig: MetadataConfig,
    private val clock: DateFormatting,
    authManager: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<List<PokemonSelectorItem>>(authManager, logger) {
    override val tag: String = "SuggestedPokemonSelectorViewModel"
    internal val events = EventsDispatcher<SuggestedPokemonSelectorEvents>(mainThreadExecutor())

    /**
     * Source of the loading state for the suggested list. The refresh pushes into it, and
     * observableSuggestedPokemonList reads from it.
     */
    private val suggestedPokemonState: ObservableValue<StatefulData<List<PokemonSelectorItem>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)
    internal val suggestedList = MutableLiveData<List<PokemonSelectorItem>?>(null)
    internal val selectedPokemon = MutableLiveData<List<PokemonSelectorItem>>(emptyList())
    private val itemViewModels = mutableListOf<SelectionViewModel>()

    val isMultiSelect = selectionLimit > 1
    /**
     * Each new item starts from the current selection and is kept in itemViewModels, so items
     * created after a pick still show it and later changes reach them.
     */
    internal val pokemonItemViewModelFactory: () -> SelectionViewModel = {
        SelectionViewModel(
            textHelper = textHelper,
            onItemSelected = ::onItemSelected,
            onItemDeselected = ::onItemDeselected,
            compact = true
        ).apply {
            setSelectedItems(selectedPokemon.value)
            itemViewModels += this
        }
    }

    /**
     * Each subscription first triggers a refresh. Each emitted state then passes through
     * onStatefulDataChanged before the LiveData sees it.
     */
    internal val observableSuggestedPokemonList = suggestedPokemonState
        .doOnBeforeSubscribe { refreshSuggestedPokemon() }
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    internal val selectedPokemonVisible = selectedPokemon.map { it.isNotEmpty() }

    override fun onRetry() {
        refreshSuggestedPokemon()
    }

    override fun onAuthStateChanged() {
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    /**
     * Returns false for every list, including an empty one.
     */
    override fun isEmptyResponse(data: List<PokemonSelectorItem>): Boolean {
        return false
    }

    /**
     * Only a loaded state updates suggestedList. Loading or error states leave the last list in
     * place.
     */
    override fun onStatefulDataChanged(state: StatefulData<List<PokemonSelectorItem>>) {
        if (state is StatefulData.ResourceLoaded) {
            suggestedList.value = state.value
        }

        super.onStatefulDataChanged(state)
    }

    /**
     * Synchronous. An empty config value or a JSON parse failure both lead to the default empty
     * suggestions. A parse failure is also recorded to crash reporting.
     */
    private fun refreshSuggestedPokemon() {
        val pokemonList = mutableListOf<PokemonSelectorItem>()

        val suggestions = metadataConfig.remoteConfig
            .getString("suggested_pokemon_list")
            .takeIf { it != "" }
            ?.let { list ->
                try {
                    metadataConfig.json.decodeFromString(listSerializer(SuggestedPokemon.serializer()), list)
                } catch (e: Exception) {
                    metadataConfig.crashlytics.recordError(e)
                    SuggestedPokemonDefaults.emptySuggestions
                }
            } ?: SuggestedPokemonDefaults.emptySuggestions

        // Display times are in seconds; keep suggestions whose display window contains the current time.
        val filteredSuggestions = suggestions
            .filter {
                (it.displayFrom?.let { from -> from * 1000 < clock.getCurrentTime() } ?: true) &&
                        (it.displayUntil?.let { until -> until * 1000 > clock.getCurrentTime() } ?: true)
            }

        // Suggestions whose name lookup returns null are dropped. With three suggestions and one
        // unknown variant, the list has two items.
        filteredSuggestions.forEach {
            val label = textHelper.getPokemonName(
                dex = it.dex,
                variantId = it.variant,
            )

            if (label != null) {
                pokemonList += PokemonSelectorItem(
                    dex = it.dex,
                    variant = it.variant,
                    name = label
                )
            }
        }

        // A loaded state is pushed even when the list is empty.
        suggestedPokemonState.onNext(StatefulData.ResourceLoaded(pokemonList))
    }

    /**
     * Clears the shared selection and also resets every item view model, because the items hold
     * their own copy of the selected set.
     */
    internal fun clearSelection() {
        selectedPokemon.value = emptyList()
        itemViewModels.forEach { it.setSelectedItems(emptyList()) }
    }

    internal interface SuggestedPokemonSelectorEvents {
        fun showMessage(msg: StringDesc)

        fun onPokemonsSelected(selectedPokemon: List<PokemonSelectorItem>)

        fun onSeeAllPokemon(selectedPokemon: List<PokemonSelectorItem>)
    }

    private fun onItemSelected(pokemon: PokemonSelectorItem) {
        // The check comes before adding, so a full selection stays unchanged. With a limit of 3
        // and three picked, a fourth tap only shows the message.
        if (selectedPokemon.value.size == selectionLimit) {
            events.dispatchEvent {
                showMessage(
                    StringIds.selectionLimitReached.format(selectionLimit)
                )
            }
        } else {
            selectedPokemon.value = selectedPokemon.value + pokemon

            // In single-select mode the first pick is delivered at once, and the items are not
            // updated.
            if (selectionLimit == 1) {
                events.dispatchEvent {
                    onPokemonsSelected(selectedPokemon.value)
                }
            } else {
                itemViewModels.forEach { it.setSelectedItems(selectedPokemon.value) }
            }
        }
    }

    private fun onItemDeselected(pokemon: PokemonSelectorItem) {
        // Removes the first matching entry, then pushes the reduced list to every item.
        selectedPokemon.value = selectedPokemon.value - pokemon
        itemViewModels.forEach { it.setSelectedItems(selectedPokemon.value) }
    }

    /**
     * Passes the current selection along, so the full-list screen can start from it.
     */
    fun onSeeAllPokemonClicked() {
        events.dispatchEvent {
            onSeeAllPokemon(selectedPokemon.value)
        }
    }

    fun onSelectButtonClicked() {
        events.dispatchEvent {
            onPokemonsSelected(selectedPokemon.value)
        }
    }
}

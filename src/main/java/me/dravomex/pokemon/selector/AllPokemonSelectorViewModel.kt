/*
 * Builds the list of Pokémon a user can pick from and tracks which ones they have picked. It loads
 * the list when responseData is first subscribed to, or again on retry. Each definition becomes a
 * base item plus any named variants, and the list passes the showdown filter before it is posted
 * as a loaded state. onStatefulDataChanged copies that state into allItems, and the filterQuery
 * mediators derive the visible lists from it. Selection item view models made by itemFactory share
 * selectedItems, and every select or deselect pushes the new selection back to each of them.
 */
package me.dravomex.pokemon.selector

import auth.AuthManager
import com.badoo.reaktive.observable.asObservable
import com.badoo.reaktive.observable.observableOfEmpty
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.mediatorOf
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.collect
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.doOnBeforeNext
import app.metadata.query.PokemonSelectorItem
import java.util.Locale
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.repository.DataState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import com.badoo.reaktive.observable.flatMap
import app.selection.SelectionViewModel
import app.pvp.analytics.PvpSilhouetteStore as PvpShowdownManager
import com.badoo.reaktive.single.subscribe
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.resource.Resource as StatefulData
import app.raid3.BrideNorUtilsKt
import text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class AllPokemonSelectorViewModel(
    val maxSelectable: Int,
    private val pokemonDefinitions: PokemonDefinitions,
    private val textHelper: TextHelper,
    private val deselectable: Boolean,
    private val pvpShowdownManager: PvpShowdownManager,
    initialSelectedItems: List<PokemonSelectorItem>,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<List<PokemonSelectorItem>>(authManager, logger) {
    override val tag: String = "RaidPokemonSelectorViewModel"

    /**
     * Each event class in this package implements one call on this interface and is run against
     * the listener by events.
     */
    interface SelectorEvents {
        fun onItemsSelected(items: List<PokemonSelectorItem>)
        fun showMessage(string: StringDesc)
    }

    /**
     * Events are run through an executor on the main looper.
     */
    val events: EventsDispatcher<SelectorEvents> =
        EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Starts as ResourceEmpty and gets ResourceLoaded from loadPokemon; it is observed only
     * through responseData.
     */
    private val responseState: ObservableValue<StatefulData<List<PokemonSelectorItem>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)
    /**
     * Filled only by onStatefulDataChanged when a state reaches DataState.STATE_LOADED.
     */
    private val allItems: MutableObservableData<List<PokemonSelectorItem>> = MutableObservableData(emptyList())
    val selectedItems: MutableObservableData<List<PokemonSelectorItem>> = MutableObservableData(initialSelectedItems)
    val multiSelect = maxSelectable > 1
    val filterQuery = MutableObservableData<String?>(null)

    val filteredItems: ObservableData<List<PokemonSelectorItem>> = mediatorOf(allItems, filterQuery) { items, query -> filterItems(items, query) }
    val filteredSelectedItems: ObservableData<List<PokemonSelectorItem>> = mediatorOf(selectedItems, filterQuery) { items, query -> filterItems(items, query) }
    /**
     * False when no selected item matches the query, e.g. an empty selection, or a query of "zz"
     * against a selection of only Pikachu.
     */
    val selectedPokemonVisible = filteredSelectedItems.map {
        it!!.isNotEmpty()
    }
    /**
     * Grows by one for each factory call, so that a selection change can be pushed to every item
     * created so far.
     */
    private val itemViewModels = ArrayList<SelectionViewModel>()
    /**
     * Each call makes a SelectionViewModel with a select callback and a deselect callback that
     * both edit the shared selectedItems.
     */
    val itemFactory: () -> SelectionViewModel = f@{
        val viewModel = SelectionViewModel(
            textHelper, {
                // With maxSelectable 3 and 3 items already chosen, the pick is refused and only
                // the limit message is sent.
                if (selectedItems.value!!.size == maxSelectable) {
                    events.dispatchEvent(ShowMaxSelectableMessage(this))
                } else {
                    selectedItems.value = selectedItems.value!! + it
                    // With a limit of one, the first pick ends selection at once, and the other
                    // item models are not refreshed.
                    if (maxSelectable == 1) {
                        events.dispatchEvent(SingleSelectionCompleted(this))
                    } else {
                        itemViewModels.forEach { it.setSelectedItems(selectedItems.value) }
                    }
                }
            }, {
                // List minus removes only the first element equal to the item.
                selectedItems.value = selectedItems.value!! - it
                itemViewModels.forEach { it.setSelectedItems(selectedItems.value) }
            },
            !deselectable
        )
        // A new item starts from the current selection, so it matches items created earlier.
        viewModel.setSelectedItems(selectedItems.value)
        itemViewModels.add(viewModel)
        return@f viewModel
    }

    // Loading starts as soon as the response is subscribed to.
    val responseData: ObservableData<StatefulData<List<PokemonSelectorItem>>> =
        responseState.doOnBeforeSubscribe { loadPokemon() }.doOnBeforeNext(this::onStatefulDataChanged).toStateLiveData()

    /**
     * A definition whose base name is missing yields nothing, not even its variants, and a variant
     * without a name is dropped. So a dex with two variants, one unnamed, gives two items. The
     * showdown predicate is built from the selection as it stands when the load runs.
     */
    private fun loadPokemon() {
        pokemonDefinitions.definitions.asObservable()
            .flatMap {
                val pokemonName = textHelper.getPokemonName(it.dex) ?: return@flatMap observableOfEmpty()
                val pokemonItem = PokemonSelectorItem(it.dex, null, pokemonName)
                val variantItems = it.variants?.mapNotNull { variant ->
                    val name = textHelper.getPokemonName(it.dex, variantId = variant.id)
                    if (name != null) {
                        PokemonSelectorItem(it.dex, variant.id, name)
                    } else {
                        null
                    }
                }
                // Keeps the base form ahead of its variants in the list.
                val items = if (variantItems != null) {
                    listOf(pokemonItem) + variantItems
                } else {
                    listOf(pokemonItem)
                }
                return@flatMap items.asObservable()
            }.filter(pvpShowdownManager.getShowdownPokemonFilterPredicate(deselectable, selectedItems.value!!))
            .collect(arrayListOf<PokemonSelectorItem>(), { collection, item ->
                collection.add(item)
                collection
            }).subscribe {
                // This loaded state reaches allItems only through responseData's doOnBeforeNext
                // hook.
                responseState.onNext(StatefulData.ResourceLoaded(it))
            }
    }

    override fun isEmptyResponse(response: List<PokemonSelectorItem>): Boolean {
        return response == null || response.isEmpty()
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    override fun onAuthStateChanged() {

    }

    override fun onRetry() {
        loadPokemon()
    }

    override fun onStatefulDataChanged(it: StatefulData<List<PokemonSelectorItem>>) {
        // Loading or error states leave the previous allItems untouched.
        if (BrideNorUtilsKt.toDataState(it) == DataState.STATE_LOADED) {
            allItems.value = BrideNorUtilsKt.getValueOrNull(it)!!
        }
        applyStatefulData(it)
    }

    /**
     * Case-insensitive substring match in the default locale, so a query of "CHU" matches
     * "Pikachu". A null query returns the list unchanged.
     */
    private fun filterItems(items: List<PokemonSelectorItem>, filter: String?): List<PokemonSelectorItem> {
        return if (filter != null) {
            items.filter {
                it.name.lowercase(Locale.getDefault()).contains(filter.lowercase(Locale.getDefault()))
            }
        } else {
            items
        }
    }

    /**
     * Empties the selection and refreshes every created item view model.
     */
    fun clearSelection() {
        selectedItems.value = emptyList()
        itemViewModels.forEach { it.setSelectedItems(selectedItems.value) }
    }
}

/*
 * Backs a single-choice picker of fast moves. Subscribing to observableResponse runs loadMoves,
 * which queries all fast moves or only one Pokémon's and feeds the result into responseState. Each
 * emitted state passes through onDataStateChanged, which fills items once the data is loaded. Row
 * view models come from itemFactory, which records each row in itemViewModels. refreshSelection
 * then pushes selectedItems into every recorded row. Selection is capped at one move, deselecting
 * is disabled, and reaching the cap sends the selected move to MaxSelectionListener on the main
 * executor.
 */
package me.dravomex.move

import androidx.lifecycle.MutableLiveData
import auth.AuthManager
import common.DisplayTexts
import app.observable.MutableObservableData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import executor.ExecutorProvider
import livedata.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import app.resource.Resource as StatefulData
import me.dravomex.selector.BaseMultipleSelectorViewModel
import me.dravomex.utils.TextHelper
import app.metadata.query.FastMovesSingle
import app.metadata.query.PokemonFastMovesSingle
import reactive.Subscription
import repository.FastMoveRepository
import app.icons.StringIds
import app.state.AtomicObservableValue
import app.state.ObservableValue
import stream.OnSubscribeStream
import stream.asDataStream
import stream.doOnValue
import alert.support.CountryProvider
import text.DisplayText

class SingleFastDorroRoViewModel(
    item: MoveItem?,
    private val pokemon: PokemonAtom?,
    private val definitions: PokemonDefinitions,
    private val repository: FastMoveRepository,
    private val textHelper: TextHelper,
    private val languageProvider: CountryProvider,
    authManager: AuthManager,
    logger: Logger2
) :
    BaseMultipleSelectorViewModel<List<MoveItem>?, MoveItem, SingleFastDorroRoItemViewModel>(authManager, logger) {

    private val TAG = "FastDorroRoViewModel"
    override fun logTag(): String = TAG
    private val emptyIcon = DisplayTexts.resource(StringIds.fastDorroRoFooter)


    private var subscription: Subscription? = null


    /**
     * Caps the selection at one move; what happens beyond the cap is decided by overflowBehavior3
     * in the base class.
     */
    private val maxSelection3 = 1
    private val overflowBehavior3 =
        SelectionOverflowBehavior.AllowSingleSelectionIgnoreRest

    /**
     * Rows compute their selected flag only when created and bound, so each selection change must
     * be copied into every row here.
     */
    override fun refreshSelection() {
        for (itemVm in itemViewModels) {
            itemVm.moveList = selectedItems.value
            itemVm.isSelected.value2(itemVm.containsSelected(itemVm.moveList))
        }
    }

    val events = EventsDispatcher<MaxSelectionListener>(
        ExecutorProvider.mainExecutor())

    /**
     * Starts empty and is replaced through updateBy in loadMoves.
     */
    val responseState: ObservableValue<StatefulData<List<MoveItem>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    /**
     * Subscribing triggers loadMoves, and every state from responseState reaches
     * onDataStateChanged before the LiveData.
     */
    val observableResponse =
        doOnValue(
            OnSubscribeStream(
                { loadMoves() },
                asDataStream(responseState)
            ),
            ::onDataStateChanged
        ).toStateLiveData()

    /**
     * Each new row receives the current selection and the fast moves of the Pokémon whose type
     * equals either of its types. With no Pokémon, no definition or no fast move ids, that list is
     * empty and no row is marked same-type. The row is also recorded so that refreshSelection can
     * reach it.
     */
    override val itemFactory: () -> SingleFastDorroRoItemViewModel = {
        val vm = SingleFastDorroRoItemViewModel(textHelper, ::onItemSelected)
        vm.moveList = selectedItems.value
        vm.isSelected.value2(vm.containsSelected(vm.moveList))

        val pokemonId = pokemon?.dex
        val variantId = pokemon?.variant
        val pokemonId2 = pokemonId?.let { definitions.findPokemonMoveItem(it, variantId) }

        // Fast moves of the Pokémon that share one of its types
        val typeMoves = pokemonId2?.let { moves ->
            moves.fastMoveIds?.let {
                // Ids without a move definition are dropped.
                val allPokeMoves = it.map { id -> definitions.findMoveItem(id) }.filterNotNull()

                allPokeMoves.filter { move ->
                    move.type == moves.type || move.type == moves.type2
                }
            }
        } ?: listOf()


        vm.sameTypeMoves = typeMoves
        vm.isSameType.value2(vm.containsSelected(vm.sameTypeMoves))


        itemViewModels.add(vm)
        vm
    }

    /**
     * A move passed in becomes the only initial selection.
     */
    init {
        if (item != null) {
            (selectedItems.liveData as MutableLiveData<List<MoveItem>>).value =
                listOf(item)
        }
    }

    /**
     * Disposes the earlier subscription so only one load feeds responseState at a time.
     */
    private fun loadMoves() {
        subscription?.dispose()
        val languageCode = languageProvider.getLocalCountryName()

        // Without a Pokémon every fast move is queried; otherwise only those for its dex and
        // variant.
        val response = if (pokemon == null) {
            FastMovesSingle(repository, languageCode).asStatefulData()
        } else {
            PokemonFastMovesSingle(
                repository,
                pokemon.dex,
                pokemon.variant,
                languageCode
            ).asStatefulData()
        }
        subscription = responseState.updateBy(response)

    }


    override fun isAuthRequired() = false




    override fun onAuthStateChanged() = loadMoves()

    override fun isEmptyResponse(response: List<MoveItem>?): Boolean =
        response == null || response.isEmpty()

    override fun onDataStateChanged(statefulData: StatefulData<List<MoveItem>>) {
        // Only a loaded state replaces items, so loading or error states keep the last list shown.
        if (statefulData is StatefulData.ResourceLoaded) items.value = statefulData.value
        super.onDataStateChanged(statefulData)
    }

    override val isAllowDeselect = false
    override fun onRetry() = loadMoves()
    /**
     * Stops any pending load before the base class cleans up.
     */
    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }
    /**
     * Listeners receive the first selected move through the main executor.
     */
    override fun doWhenMaxSelectionIsReached() = events.dispatchEvent {
        onMaxSelectionReached(
            selectedItems.value.first()
        )
    }

    override fun createItemViewModels(): () -> SingleFastDorroRoItemViewModel =
        itemFactory

    override fun getMaxSelection2(): Int = maxSelection3

    override fun getOverflowBehavior2(): SelectionOverflowBehavior = overflowBehavior3

    override fun createFooterViewModel(): DisplayText = emptyIcon

    /**
     * Case-insensitive substring match on the name localized with getLocalCountryName; for
     * example, the query "ICE" matches "Ice Shard".
     */
    override fun matchesQuery(item: MoveItem, query: String): Boolean =
        item.name.getLocalizedValue(languageProvider.getLocalCountryName()).lowercase()
            .contains(query.lowercase())

    interface MaxSelectionListener {
        fun onMaxSelectionReached(item: MoveItem)
    }

}

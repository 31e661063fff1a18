/*
 * Backs a list for picking up to two charged moves and hands the picks back to the screen.
 * reloadMoves loads moves into the moveState subject. Subscribing to observableResponse starts
 * that load and sends each state through onDataStateChanged, which fills items before the base
 * class handles the state. Each row view model made by itemFactory gets the current selection and
 * the moves that share the pokemon's types, and reports taps to onItemSelected. That method blocks
 * the Frustration and Return pairing before toggleItem. Confirmation and messages go out through
 * events to Callbacks.
 */
package me.dravomex.move

import auth.AuthManager
import app.disposables.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import concurrent.Dispatchers
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.resource.Resource
import ui.text.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import livedata.asLiveData
import app.logging.Logger2
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.format
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import app.resource.Resource as StatefulData
import me.dravomex.selector.BaseMultipleSelectorViewModel
import moves.MoveRepository
import app.metadata.query.ChargedMovesSingle
import app.metadata.query.PokemonChargedMovesSingle
import app.metadata.query.PokemonTypeStyles
import app.icons.StringIds
import alert.support.CountryProvider
import com.badoo.reaktive.observable.Observable

class MultipleChargedDorroRoViewModel(
        private val repository: PokemonTypeStyles,
        private val moveRepository: MoveRepository,
        private val languageProvider: CountryProvider,
        private val pokemon: PokemonAtom?,
        private val definitions: PokemonDefinitions,
        initialMoves: List<MoveItem>,
        authManager: AuthManager,
        logger: Logger2
) : BaseMultipleSelectorViewModel<List<MoveItem>, MoveItem, MultipleChargedDorroRoItemViewModel>(authManager, logger) {

    override val title: ResourceStringDesc = StringDesc.Resource(StringIds.chargedDorroRoTitle)

    override val tag: String = "MultipleChargedDorroRoViewModel"
    override val maxSelection = 2
    override val emptyText: ResourceStringDesc = StringDesc.Resource(StringIds.emptyListMessage)
    /** The confirm button, which shows only with a text, hands the picked moves back. */
    override val confirmText: StringDesc = StringIds.confirm.desc()
    override val overflowBehavior: SelectionOverflowBehavior =
            SelectionOverflowBehavior.SelectNewestDeselectOldest
    val events: EventsDispatcher<Callbacks> = EventsDispatcher(Dispatchers.mainExecutor())
    override fun isEmptyData(d: List<MoveItem>?) = d.isNullOrEmpty()

    private var dataSubscription: Disposable? = null
    override fun refreshSelection() {
        itemViewModels.forEach { itemViewModel -> itemViewModel.setSelectedMoves(selectedItems.value) }
    }


    private val moveState: BehaviorSubject<StatefulData<List<MoveItem>>> = BehaviorSubject(StatefulData.ResourceEmpty)
    /**
     * Both are looked up once, by fixed ids, when the object is built. If either is null, the
     * conflict check in onItemSelected never fires.
     */
    private val frustrationMove: MoveItem? = definitions.getMoveItem(322)
    private val returnMove: MoveItem? = definitions.getMoveItem(323)
    override val itemFactory: () -> MultipleChargedDorroRoItemViewModel = {
        MultipleChargedDorroRoItemViewModel(
                repository,
                languageProvider,
                this::onItemSelected,
                this::onItemDeselected
        ).also { viewModel ->
            viewModel.setSelectedMoves(selectedItems.value)

            // Charged moves of the pokemon that share one of its types
            val filteredPrimaryMoves = pokemon?.let {
                // A move is kept only if its id resolves and its type matches either of the
                // pokemon's types. For a pokemon of types A and B, a type C move is dropped. With
                // no pokemon or no move info, the list is empty.
                definitions.getMoveInfo(it.dex, it.variant)?.let { mi ->
                    mi.chargedMoveIds?.map { definitions.getMoveItem(it) }?.filterNotNull()
                            ?.filter { chargedMoveItem ->
                                chargedMoveItem.type == mi.type || chargedMoveItem.type == mi.type2
                            }
                }
            } ?: listOf()
            viewModel.primaryMoves = filteredPrimaryMoves

            val currentItem = viewModel.currentItem
            // This is true only when the row already has a current item whose id is in the
            // filtered list.
            viewModel.primaryChecked.value = currentItem != null && filteredPrimaryMoves.any { it.id == viewModel.currentItem!!.id }

            // Each row is kept so that refreshSelection can push later selection changes to all of
            // them.
            itemViewModels.add(viewModel)
        }
    }

    init {
        // This seeds the selection that itemFactory reads when it builds each row.
        selectedItems.value = initialMoves
    }

    override fun onAuthStateChanged() {
        reloadMoves()
    }

    /**
     * Each new subscriber starts a fresh load. doOnBeforeNext updates items before observers see
     * the state.
     */
    val observableResponse =
            moveState
                    .doOnBeforeSubscribe { reloadMoves() }
                    .doOnBeforeNext(this::onDataStateChanged)
                    .asLiveData()

    override fun onDataStateChanged(statefulData: StatefulData<List<MoveItem>>) {
        // Only a loaded state replaces items, so loading or error states keep the previous list.
        if (statefulData is StatefulData.ResourceLoaded<List<MoveItem>>) {
            items.value = statefulData.value
        }

        super.onDataStateChanged(statefulData)
    }

    private fun reloadMoves() {
        // The previous load is disposed first, so an older request cannot later write its result
        // over a newer one in moveState.
        dataSubscription?.dispose()
        // Without a pokemon, the full charged move list is loaded. With one, only that pokemon's
        // charged moves are loaded. Both use the current country name for localization.
        val select = if (pokemon == null) {
            ChargedMovesSingle(moveRepository, languageProvider.getLocalCountryName())
                    .asStatefulData()
        } else {
            PokemonChargedMovesSingle(moveRepository, pokemon.dex, pokemon.variant, languageProvider.getLocalCountryName())
                    .asStatefulData()
        }
        dataSubscription = moveState.updateBy(select)
    }

    override fun onCleared() {
        dataSubscription?.dispose()
        super.onCleared()
    }

    override fun onRetry() {
        reloadMoves()
    }

    override fun doWhenMaxSelectionIsReached() {
        // The message is formatted with maxSelection, so it reads with 2.
        events.dispatchEvent {
            showMessage(
                    StringIds.maxSelectionReached.format(maxSelection)
            )
        }
    }

    override fun onConfirmButtonClicked() {
        events.dispatchEvent {
            // This sends the selection as it stands at the moment of the click.
            onMovesConfirmed(selectedItems.value)
        }
    }

    /**
     * Example: if Frustration is already selected and the user taps Return, the tap is refused and
     * the selection stays unchanged.
     */
    private fun onItemSelected(item: MoveItem) {
        // Frustration and Return cannot be selected at the same time
        val frustrationSelected = frustrationMove?.let { fm ->
            returnMove?.let { rm ->
                item.id == rm.id && selectedItems.value.any { it.id == fm.id }
            }
        }?:false
        val returnSelected = returnMove?.let { rm ->
            frustrationMove?.let { fm ->
                item.id == fm.id && selectedItems.value.any { it.id == rm.id }
            }
        }?:false
        if(frustrationSelected || returnSelected) {
            val frustrationMoveName = frustrationMove?.name?.let { ls ->
                getLocalizedValue(
                        ls,
                        languageProvider.getLocalCountryName()
                )
            }
            val returnMoveMoveName = returnMove?.name?.let { ls ->
                getLocalizedValue(
                        ls,
                        languageProvider.getLocalCountryName()
                )
            }
            // The conflict message is shown only when both names resolve. Otherwise the tap is
            // still refused, but silently.
            frustrationMoveName?.let { fp ->
                returnMoveMoveName?.let { rp ->
                    events.dispatchEvent {
                        showMessage(
                                StringIds.frustrationReturnConflict.format(fp, rp)
                        )
                    }
                }
            }
            return
        }

        // toggleItem is reached only when no conflict was found.
        toggleItem(item)
    }

    override val isAllowDeselect: Boolean = false


    /**
     * The match is a case-insensitive substring test on the localized name, so "pun" matches "Fire
     * Punch".
     */
    override fun matchesSearch(d: MoveItem, query: String): Boolean {
        return getLocalizedValue(d.name, languageProvider.getLocalCountryName()).lowercase().contains(query.lowercase())
    }

    interface Callbacks {
        fun showMessage(message: StringDesc)
        fun onMovesConfirmed(moves: List<MoveItem>)
    }
}

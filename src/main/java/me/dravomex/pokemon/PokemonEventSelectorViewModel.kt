/*
 * Loads a Pokémon's events for the event selector dialog and exposes the loading state and results
 * as observable data. The first subscription to responseStream calls fetchEvents. That fetch
 * pushes EventsSingle's result into responseSubject as stateful data, and each emission passes
 * through onStatefulDataChanged before observers see it. Retry and auth changes start a new fetch.
 * Any fetch still running is disposed first, so only the newest fetch writes to the subject.
 */
package me.dravomex.pokemon

import auth.AuthManager
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.raid3.BrideNorUtilsKt.toDataState
import com.badoo.reaktive.disposable.Disposable
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.PokemonEvent
import me.dravomex.repository.DataState
import app.resource.Resource as StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import provider.PokemonInfoProvider
import app.metadata.query.EventsSingle
import app.icons.StringIds
import app.ui.pokemon.PokemonEventObserver
import app.state.AtomicObservableValue
import app.state.ObservableValue
import text.StringDesc
import app.ui.pokemon.PokemonEventObserver as Bindable2

class PokemonEventSelectorViewModel(
    private val limit: Int,
    private val repository: PokemonInfoProvider,
    authManager: AuthManager,
    logger: Logger2
) : BaseSelectorViewModel<List<PokemonEvent>, PokemonEvent?, PokemonEventObserver>(authManager, logger) {

    /**
     * Handle of the fetch currently feeding responseSubject. It is replaced on every fetch and
     * disposed in onCleared.
     */
    private var disposable: Disposable? = null

    override val tag: String = "PokemonSelectorViewModel"

    override fun isAuthRequired(): Boolean = false

    override fun createFooterViewModel(): StringDesc = StringResolver.resource(StringIds.eventSelectorFooter)

    /**
     * Starts as ResourceEmpty, so observers see an empty state until the first fetch emits.
     */
    val responseSubject: ObservableValue<StatefulData<List<PokemonEvent>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    // Loads the events as soon as someone subscribes
    val responseStream: ObservableData<StatefulData<List<PokemonEvent>>> =
        responseSubject.doOnBeforeSubscribe { fetchEvents() }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    override fun createItemViewModel(): Bindable2 {
        return PokemonEventObserver(::onItemSelected)
    }

    /**
     * An empty list counts as an empty response, as distinct from a load that has not finished.
     */
    override fun isEmptyResponse(data: List<PokemonEvent>): Boolean {
        return data.isNullOrEmpty()
    }

    /**
     * Auth is not required, but a change in auth state still reloads the events.
     */
    override fun onAuthStateChanged() {
        fetchEvents()
    }

    override fun onRetry() {
        fetchEvents()
    }

    override fun onCleared() {
        // Stops any fetch still running before the base class clears its own state.
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Only a loaded response updates the cached items. Loading and error states leave the previous
     * list in place but still go through applyStatefulData.
     */
    override fun onStatefulDataChanged(response: StatefulData<List<PokemonEvent>>) {
        // Cache data
        if (toDataState(response) == DataState.STATE_LOADED) {
            items.value = getValueOrNull(response)
        }

        // Apply
        applyStatefulData(response)
    }

    /**
     * Case-insensitive substring match, for example name "Raid Day" with query "day" gives "raid
     * day" containing "day", which is true. A null item throws here because of the !! operator.
     */
    override fun matchesQuery(item: PokemonEvent?, query: String): Boolean {
        return item!!.name.lowercase().contains(query.lowercase())
    }

    private fun fetchEvents() {
        // Disposing first stops an older request from overwriting the subject after a newer one
        // has started.
        disposable?.dispose()
        disposable = responseSubject.updateBy(
            EventsSingle(repository, limit)
                .asStatefulData()
        )
    }
}

package me.dravomex.pokemon

import auth.AuthManager
import app.observable.ObservableData
import app.observable.StringResolver
import data.getValueOrNull
import data.toDataState
import app.disposables.Disposable
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.PokemonEvent
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import observable.DoOnSubscriptionObservable
import observable.collectWith
import observable.toFlow
import provider.PokemonInfoProvider
import app.metadata.query.EventsSingle
import app.icons.StringIds
import app.ui.pokemon.PokemonEventObserver
import app.state.AtomicObservableValue
import app.state.ObservableValue
import alert.support.Bindable2
import ui.text.StringDesc

class PokemonEventSelectorViewModel(
    private val limit: Int,
    private val repository: PokemonInfoProvider,
    authManager: AuthManager,
    logger: Logger2
) : BaseSelectorViewModel<PokemonEvent>(authManager, logger) {

    private var disposable: Disposable? = null

    override val tag: String = "PokemonSelectorViewModel"

    override val isAuthRequired: Boolean = false

    override val footerViewModel: StringDesc = StringResolver.resource(StringIds.eventSelectorFooter)

    /**
     * Starts as Empty until the first fetch emits.
     */
    val responseSubject: ObservableValue<StatefulData<List<PokemonEvent>>> =
        AtomicObservableValue(StatefulData.Empty)

    // Loads the events as soon as someone subscribes
    val responseStream: ObservableData<StatefulData<List<PokemonEvent>>> =
        DoOnSubscriptionObservable({ fetchEvents() }, responseSubject.toFlow())
            .collectWith(::setResponse)
            .toStateLiveData()

    override fun createItemViewModel(): Bindable2 {
        return PokemonEventObserver(::onItemSelected)
    }

    override fun isEmpty(data: List<PokemonEvent>?): Boolean {
        // A null list counts as empty.
        return data.isNullOrEmpty()
    }

    override fun onAuthStateChanged() {
        fetchEvents()
    }

    override fun onRetry() {
        fetchEvents()
    }

    override fun onCleared() {
        // Stops any fetch still running so it cannot emit after the view model is cleared.
        disposable?.dispose()
        super.onCleared()
    }

    override fun setResponse(response: StatefulData<List<PokemonEvent>>) {
        // Cache data
        if (response.toDataState() == DataState.STATE_LOADED) {
            // Only loaded values are cached. Loading and error states keep the last loaded list
            // for filtering.
            items.next(response.getValueOrNull())
        }

        // Apply
        applyStatefulData(response)
    }

    override fun matchesQuery(item: PokemonEvent, query: String): Boolean {
        // A case-insensitive substring match. An empty query matches every event.
        return item.name.toLowerCase().contains(query.toLowerCase())
    }

    private fun fetchEvents() {
        // Disposes the previous request first, so an older, slower response cannot overwrite a
        // newer one in responseSubject.
        disposable?.dispose()
        disposable = responseSubject.updateBy(
            EventsSingle(repository, limit)
                .asStatefulData()
        )
    }
}

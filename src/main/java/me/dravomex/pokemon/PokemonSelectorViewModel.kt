/*
 * Loads Pokémon summaries for the local country name and exposes them as observable state for a
 * searchable selector. Loading is lazy: subscribing to observableResponse calls loadItems, which
 * cancels any earlier request and feeds the states of a new query into responseSubject. Each state
 * passes through onStatefulDataChanged before it reaches observers. The overrides plug this class
 * into the base selector, and retry and auth changes restart the same load. The single disposable
 * field holds the one live request until onCleared releases it.
 */
package me.dravomex.pokemon

import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import app.state.AtomicObservableValue
import provider.PokemonInfoProvider as PokemonRepository
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import app.resource.Resource as StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import app.model.PokemonItem
import alert.support.CountryProvider
import app.observable.StringResolver
import app.icons.StringIds
import text.StringDesc
import com.badoo.reaktive.observable.doOnBeforeNext
import app.ui.pokemon.PokemonSelectionObserver
import app.ui.pokemon.PokemonSelectionObserver as Bindable

class PokemonSelectorViewModel(
    private val repository: PokemonRepository,
    private val languageProvider: CountryProvider,
    authManager: AuthManager,
    logger: Logger2

) : BaseSelectorViewModel<List<PokemonItem>, PokemonItem?, PokemonSelectionObserver>(authManager, logger) {

    override val tag: String = "PokemonSelectorViewModel"

    override fun isAuthRequired(): Boolean = false

    /**
     * The cast to a nullable list lets isNullOrEmpty count both a null value and a zero-length
     * list as an empty response.
     */
    override fun isEmptyResponse(data: List<PokemonItem>): Boolean = (data as List<*>?).isNullOrEmpty()

    override fun onDataLoaded(data: List<PokemonItem>) {
        items.value = data as List<PokemonItem>
    }

    override fun createItemViewModel(): Bindable = PokemonSelectionObserver(::onItemSelected)

    override fun onAuthStateChanged() = loadItems()

    override fun createFooterViewModel(): StringDesc = selector

    override fun onRetry() {
        loadItems()
    }

    override fun matchesQuery(item: PokemonItem?, query: String): Boolean {
        // Both sides are lowercased, so the query "CHU" matches an item named "Pikachu".
        return (item as PokemonItem).name.lowercase().contains(query.lowercase())
    }

    private val selector = StringResolver.resource(StringIds.pokemonSelector)

    private var disposable: Disposable? = null

    private val responseSubject = AtomicObservableValue<StatefulData<List<PokemonItem>>>(StatefulData.ResourceEmpty)

    // Starts loading when observed and passes every state change to the base class.
    val observableResponse = responseSubject.doOnBeforeSubscribe { loadItems() }.doOnBeforeNext(
        ::onStatefulDataChanged
    ).toStateLiveData()

    /**
     * The previous request is disposed first, so only the newest query writes into responseSubject
     * and a slower, older response cannot overwrite a newer one.
     */
    fun loadItems() {
        disposable?.dispose()

        // The country name is read on every call, so a reload uses the current value.
        val getSummary =
            app.metadata.query.PokemonSummarySingle(repository, languageProvider.getLocalCountryName()).asStatefulData()
        disposable = responseSubject.updateBy(getSummary)
    }

    /**
     * The live request is released before the base class clears, so no late result is pushed into
     * a cleared view model.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}

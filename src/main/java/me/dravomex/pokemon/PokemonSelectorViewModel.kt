package me.dravomex.pokemon

import auth.AuthManager
import app.disposables.Disposable
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import provider.PokemonInfoProvider
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.repository.StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import app.model.PokemonItem
import platform.Bindable
import alert.support.CountryProvider
import app.observable.StringResolver
import app.icons.StringIds
import ui.text.StringDesc
import u0.q_2
import u0.s1_2
import app.ui.pokemon.PokemonSelectionObserver

class PokemonSelectorViewModel(
    private val repository: PokemonInfoProvider,
    private val languageProvider: CountryProvider,
    authManager: AuthManager,
    logger: Logger2

) : BaseSelectorViewModel(authManager, logger) {

    override fun getTag(): String = logTag

    override fun isAuthRequired(): Boolean = false

    /**
     * A null value counts as empty, the same as an empty list.
     */
    override fun isEmptyData(data: Any?): Boolean = (data as List<*>?).isNullOrEmpty()

    override fun publishData(data: Any) {
        // The unchecked cast relies on the base class passing only the loaded List<PokemonItem>;
        // any other type fails here.
        latest.value = data as List<PokemonItem>
    }

    override fun createItemViewModel(): Bindable = PokemonSelectionObserver(::onItemSelected)

    override fun onAuthStateChanged() = loadItems()

    override fun createFooterViewModel(): StringDesc = selector

    override fun onRetry() {
        loadItems()
    }

    override fun matchesFilter(item: Any, query: String): Boolean {
        // Case-insensitive substring match; an empty query matches every item.
        return (item as PokemonItem).name.toLowerCase().contains(query.toLowerCase())
    }

    private val selector = StringResolver.resource(StringIds.pokemonSelector)

    private val logTag = "PokemonSelectorViewModel"
    private var disposable: Disposable? = null

    /**
     * Seeded with Empty so a new observer gets a state at once, before any request finishes.
     */
    private val responseSubject = BehaviorSubject<StatefulData<List<PokemonItem>>>(StatefulData.Empty)

    // Starts loading when observed and passes every state change to the base class.
    val observableResponse = q_2.b(
        s1_2.a(responseSubject).doOnBeforeSubscribe { loadItems() },
        ::onDataStateChanged
    ).toStateLiveData()

    fun loadItems() {
        // Cancels the previous request so only the newest one writes into responseSubject when
        // retries or auth changes overlap.
        disposable?.dispose()

        val getSummary =
            app.metadata.query.PokemonSummarySingle(languageProvider.getLocalCountryName()).asStatefulData()
        disposable = responseSubject.updateBy(getSummary)
    }

    override fun onCleared() {
        // Stops a pending request before the base class tears down.
        disposable?.dispose()
        super.onCleared()
    }
}

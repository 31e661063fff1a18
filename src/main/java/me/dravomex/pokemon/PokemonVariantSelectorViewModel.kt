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
import me.dravomex.metadata.PokemonVariant
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import platform.Bindable
import alert.support.CountryProvider
import app.observable.StringResolver
import app.icons.StringIds
import ui.text.StringDesc
import u0.q_2
import u0.s1_2
import app.ui.pokemon.PokemonVariantObserver
import util.getValueOrNull
import util.localizedName
import util.toDataState

class PokemonVariantSelectorViewModel(
    private val pokemonId: Int,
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

    override fun onAuthStateChanged() = loadItems()

    override fun createItemViewModel(): Bindable = PokemonVariantObserver(
        ::onItemSelected,
        languageProvider
    )

    override fun createFooterViewModel(): StringDesc = selector

    override fun setResponse(state: StatefulData<List<PokemonVariant>>) {
        // Only a loaded state replaces latest; loading and error states keep the previous list for
        // filtering.
        if (state.toDataState() == DataState.STATE_LOADED) {
            val variants = state.getValueOrNull()
            latest.value = variants
        }
        // Runs after latest is updated, so the base class sees the new list when it handles the
        // state.
        onDataStateChanged(state)
    }

    override fun onRetry() {
        loadItems()
    }

    override fun matchesFilter(item: Any, query: String): Boolean {
        // Matches the name localized for the current country, case-insensitively; an empty query
        // matches every variant.
        val name = (item as PokemonVariant).localizedName(languageProvider.getLocalCountryName()).toLowerCase()
        return name.contains(query.toLowerCase())
    }

    private val selector = StringResolver.resource(StringIds.pokemonVariantSelector)

    private val logTag = "PokemonSelectorViewModel"
    private var disposable: Disposable? = null

    /**
     * Seeded with Empty so a new observer gets a state at once, before VariantsSingle completes.
     */
    private val responseSubject = BehaviorSubject<StatefulData<List<PokemonVariant>>>(StatefulData.Empty)

    // Starts loading when observed and publishes loaded variants on every state change.
    val observableResponse = q_2.b(
        s1_2.a(responseSubject).doOnBeforeSubscribe { loadItems() },
        ::setResponse
    ).toStateLiveData()

    fun loadItems() {
        // Cancels the previous request so a slower earlier response cannot overwrite a newer one.
        disposable?.dispose()

        val getVariants = app.metadata.query.VariantsSingle(pokemonId).asStatefulData()
        disposable = responseSubject.updateBy(getVariants)
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}

/*
 * Loads the variants of the Pokémon identified by pokemonId and exposes them as observable state
 * for a searchable selector. Subscribing to observableResponse calls loadItems, which cancels the
 * previous request and pushes the states of a new variants query into responseSubject. Each state
 * passes through onStatefulDataChanged, which copies the list into items only when the state maps
 * to STATE_LOADED and then hands every state to applyStatefulData. Item observers and search both
 * use languageProvider, so shown and matched names share the same country name.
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
import me.dravomex.metadata.PokemonVariant
import me.dravomex.repository.DataState
import app.resource.Resource as StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import alert.support.CountryProvider
import app.observable.StringResolver
import app.icons.StringIds
import text.StringDesc
import com.badoo.reaktive.observable.doOnBeforeNext
import app.ui.pokemon.PokemonVariantObserver
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.raid3.BrideNorUtilsKt.getLocalizedName
import app.raid3.BrideNorUtilsKt.toDataState
import app.ui.pokemon.PokemonVariantObserver as Bindable

class PokemonVariantSelectorViewModel(
    private val pokemonId: Int,
    private val repository: PokemonRepository,
    private val languageProvider: CountryProvider,
    authManager: AuthManager,
    logger: Logger2

) : BaseSelectorViewModel<List<PokemonVariant>, PokemonVariant?, PokemonVariantObserver>(authManager, logger) {

    override val tag: String = "PokemonSelectorViewModel"

    override fun isAuthRequired(): Boolean = false

    override fun isEmptyResponse(data: List<PokemonVariant>): Boolean = (data as List<*>?).isNullOrEmpty()

    override fun onAuthStateChanged() = loadItems()

    override fun createItemViewModel(): Bindable = PokemonVariantObserver(
        ::onItemSelected,
        languageProvider
    )

    override fun createFooterViewModel(): StringDesc = selector

    /**
     * Loading, empty and error states leave items unchanged. A loaded state sets items before
     * applyStatefulData runs, so the list is already in place when the state is applied.
     */
    override fun onStatefulDataChanged(state: StatefulData<List<PokemonVariant>>) {
        if (toDataState(state) == DataState.STATE_LOADED) {
            val variants = getValueOrNull(state)
            items.value = variants
        }
        applyStatefulData(state)
    }

    override fun onRetry() {
        loadItems()
    }

    override fun matchesQuery(item: PokemonVariant?, query: String): Boolean {
        // Search matches the name localized for the local country, lowercased on both sides, so
        // the display language decides what matches.
        val name = getLocalizedName(item as PokemonVariant, languageProvider.getLocalCountryName()).lowercase()
        return name.contains(query.lowercase())
    }

    private val selector = StringResolver.resource(StringIds.pokemonVariantSelector)

    private var disposable: Disposable? = null

    private val responseSubject = AtomicObservableValue<StatefulData<List<PokemonVariant>>>(StatefulData.ResourceEmpty)

    // Starts loading when observed and publishes loaded variants on every state change.
    val observableResponse = responseSubject.doOnBeforeSubscribe { loadItems() }.doOnBeforeNext(
        ::onStatefulDataChanged
    ).toStateLiveData()

    /**
     * Disposing first keeps a single live request, so only the latest query's states reach
     * responseSubject.
     */
    fun loadItems() {
        disposable?.dispose()

        // The query depends only on pokemonId. The country name is applied later, when names are
        // localized.
        val getVariants = app.metadata.query.VariantsSingle(repository, pokemonId).asStatefulData()
        disposable = responseSubject.updateBy(getVariants)
    }

    /**
     * The live request is released before the base class clears.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}

/*
 * Loads a country list in one of two modes and exposes it as items for a filterable selector.
 * loadCountries disposes any earlier subscription and binds responseSubject to a repository
 * operation. Default mode fetches through GetCountriesFetcher and Coded mode through
 * GetCodedCountriesFetcher. observableResponse re-emits the subject on the main scheduler and
 * hands each state to onStatefulDataChanged before observers see it. Auth changes and retries
 * reload the list in the same mode.
 */
package me.dravomex.geo

import com.badoo.reaktive.disposable.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.observable.ObservableData
import app.observable.StringResolver
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.state.AtomicObservableValue
import app.state.ObservableValue
import auth.AuthManager
import location.select.FilterableSelectorViewModel
import location.select.LocationDataSource as GeoRepository
import location.select.LocationSelectionPresenter
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.CountryResponse
import app.resource.Resource as StatefulData
import recognition.toStateLiveData
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import location.select.LocationSelectionPresenter as Bindable

class CountrySelectorViewModel(
    private val mode: Mode,
    private val repository: GeoRepository,
    authManager: AuthManager,
    logger: Logger2,
) : FilterableSelectorViewModel<CountryResponse>(
    authManager = authManager,
    logger = logger
) {

    override val tag: String = "CountrySelectorViewModel"

    /**
     * Fixed for the lifetime of the view model; it selects which endpoint loadCountries calls.
     */
    enum class Mode {
        Default,
        Coded,
    }

    /**
     * A null or empty countries list is treated as an empty response.
     */
    override fun isEmptyResponse(response: CountryResponse): Boolean = response?.countries.isNullOrEmpty()

    override fun onAuthStateChanged() {
        loadCountries()
    }

    /**
     * Replaces the whole item list with the loaded countries.
     */
    override fun onDataLoaded(data: CountryResponse) {
        items.value = data.countries
    }

    override fun onRetry() {
        loadCountries()
    }

    override fun createItemViewModel(): Bindable = LocationSelectionPresenter(::onItemSelected)

    override fun createFooterViewModel(): StringDesc = listSource

    private val listSource: ResourceStringDesc = StringResolver.resource(StringIds.countrySelector)

    /**
     * Starts as ResourceEmpty and keeps only the most recent state.
     */
    private val responseSubject: ObservableValue<StatefulData<CountryResponse>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    private var subscription: Disposable? = null

    fun loadCountries() {
        // Disposing first keeps a slow earlier request from overwriting the state of a newer one.
        subscription?.dispose()
        // Both branches build the same kind of operation and differ only in the fetcher, so the
        // response type is CountryResponse either way.
        subscription = responseSubject updateBy when (mode) {
            Mode.Default -> repository.locationRepository.operation(
                loadBy = GetCountriesFetcher(repository)
            )

            Mode.Coded -> repository.locationRepository.operation(
                loadBy = GetCodedCountriesFetcher(repository)
            )
        }
    }

    // Countries are requested as soon as the response is subscribed to
    val observableResponse: ObservableData<StatefulData<CountryResponse>> =
        responseSubject.doOnBeforeSubscribe { loadCountries() }.observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()
}

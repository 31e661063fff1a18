/*
 * Loads the cities for one country and state pair and feeds them to a filterable selector list.
 * Each load disposes the previous subscription, then binds responseSubject to a repository
 * operation that runs GetCitiesFetcher. observableResponse re-emits that subject on the main
 * scheduler and calls onStatefulDataChanged before each value reaches observers. That handler
 * copies the city list into items when the state is loaded and passes every state on to
 * applyStatefulData. Auth changes and retries both restart the load.
 */
package me.dravomex.geo

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.disposable.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.raid3.BrideNorUtilsKt.toDataState
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeNext
import app.state.AtomicObservableValue
import app.state.ObservableValue
import auth.AuthManager
import location.select.FilterableSelectorViewModel
import location.select.LocationDataSource as GeoRepository
import location.select.LocationSelectionPresenter
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.CityResponse
import me.dravomex.repository.DataState
import app.resource.Resource as StatefulData
import recognition.toStateLiveData
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import location.select.LocationSelectionPresenter as Bindable

class CitySelectorViewModel(
    private val repository: GeoRepository,
    private val countryId: Int,
    private val stateId: Int,
    authManager: AuthManager,
    logger: Logger2,
) : FilterableSelectorViewModel<CityResponse>(
    authManager = authManager,
    logger = logger
) {

    override val tag: String = "CitySelectorViewModel"

    /**
     * A missing or empty city list counts as empty.
     */
    override fun isEmptyResponse(response: CityResponse): Boolean = response?.cities.isNullOrEmpty()

    override fun onAuthStateChanged() {
        loadCities()
    }

    override fun onStatefulDataChanged(data: StatefulData<CityResponse>) {
        // Only a loaded state replaces items, so loading or error states leave the last shown list
        // in place.
        if (toDataState(data) == DataState.STATE_LOADED) {
            items.value = getValueOrNull(data)?.cities
        }
        // Every state, including loading and error, is forwarded so the base class can update its
        // own display.
        applyStatefulData(data)
    }

    override fun onRetry() {
        loadCities()
    }

    override fun createItemViewModel(): Bindable = LocationSelectionPresenter(::onItemSelected)

    override fun createFooterViewModel(): StringDesc = listSource

    private val listSource: ResourceStringDesc = StringResolver.resource(StringIds.citySelector)

    /**
     * Starts as ResourceEmpty and holds the latest state for every later subscriber.
     */
    private val responseSubject: ObservableValue<StatefulData<CityResponse>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    private var subscription: Disposable? = null

    fun loadCities() {
        // Disposing first stops an older request from writing into responseSubject after a newer
        // one has started.
        subscription?.dispose()
        subscription = responseSubject updateBy repository.locationRepository.operation(
            loadBy = GetCitiesFetcher(
                repository = repository,
                countryId = countryId,
                stateId = stateId
            )
        )
    }

    // Cities are requested as soon as the response is subscribed to
    val observableResponse: ObservableData<StatefulData<CityResponse>> =
        responseSubject.doOnBeforeSubscribe { loadCities() }.observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()
}

/*
 * Loads the states of one country into a filterable selector list. loadStates pushes the
 * repository operation's results into responseState. observableResponse re-emits them on the main
 * scheduler and routes each one through onStatefulDataChanged, so loaded states reach items before
 * the base class applies the state. Auth changes, retries and each new subscription all restart
 * the load.
 */
package me.dravomex.geo

import alert.support.Bindable2
import app.logging.Logger2
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.raid3.BrideNorUtilsKt.toDataState
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import app.state.AtomicObservableValue as BehaviorSubject
import location.select.FilterableSelectorViewModel
import location.select.LocationDataSource
import location.select.LocationSelectionPresenter
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.StateResponse
import me.dravomex.repository.DataState
import app.resource.Resource as StatefulData
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc

class StateSelectorViewModel(
        val geoRepository: LocationDataSource,
        val countryId: Int,
        authManager: AuthManager,
        logger: Logger2
) : FilterableSelectorViewModel<StateResponse>(authManager, logger) {

    val selectorState = StringResolver.resource(StringIds.choose_state)
    private var responseSubscription: Disposable? = null
    override val tag = "StateSelectorViewModel"
    /**
     * Starts as ResourceEmpty, so a subscriber sees an empty state until the first load emits.
     */
    private val responseState = BehaviorSubject<StatefulData<StateResponse>>(StatefulData.ResourceEmpty)

    // States are (re)loaded whenever the response gets subscribed to.
    val observableResponse: ObservableData<StatefulData<StateResponse>> = responseState
            .observeOn(mainScheduler)
            .doOnBeforeSubscribe { loadStates() }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    override fun isEmptyResponse(response: StateResponse): Boolean {
        // The nullable cast makes a null response, null states or an empty list all count as
        // empty: for null the safe-call chain yields null, and null != false is true.
        return (response as StateResponse?)?.states?.isEmpty() != false
    }

    override fun onAuthStateChanged() {
        loadStates()
    }

    override fun onRetry() {
        loadStates()
    }

    override fun onStatefulDataChanged(resource: StatefulData<StateResponse>) {
        // Items are replaced only on a loaded result; loading or error emissions keep the previous
        // list, while applyStatefulData still receives every resource.
        if (toDataState(resource) == DataState.STATE_LOADED) {
            items.value = getValueOrNull(resource)?.states
        }
        applyStatefulData(resource)
    }

    override fun createItemViewModel(): LocationSelectionPresenter {
        return LocationSelectionPresenter(::onItemSelected)
    }

    override fun createFooterViewModel(): StringDesc {
        return selectorState
    }

    fun loadStates() {
        // The previous subscription is disposed before a new one is stored, so repeated calls from
        // retry, auth changes or resubscription keep only one load subscription.
        responseSubscription?.dispose()
        responseSubscription = responseState.updateBy(geoRepository.locationRepository.operation(loadBy = GetStatesFetcher(geoRepository, countryId)))
    }
}

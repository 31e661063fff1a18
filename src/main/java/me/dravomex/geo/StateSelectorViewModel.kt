package me.dravomex.geo

import alert.support.Bindable2
import app.logging.Logger2
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.getValueOrNull
import app.raid3.toDataState
import auth.AuthManager
import app.disposables.Disposable
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import location.select.FilterableSelectorViewModel
import location.select.LocationDataSource
import location.select.LocationSelectionPresenter
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.StateResponse
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import recognition.toStateLiveData
import u0.a
import u0.b
import ui.text.StringDesc

class StateSelectorViewModel(
        val geoRepository: LocationDataSource,
        val countryId: Int,
        authManager: AuthManager,
        logger: Logger2
) : FilterableSelectorViewModel(authManager, logger) {

    val selectorState = StringResolver.resource(me.dravomex.shared.IDs.choose_state)
    private var responseSubscription: Disposable? = null
    override val tag = "StateSelectorViewModel"
    /**
     * Starts as ResourceEmpty so observers get a value before the first load finishes.
     */
    private val responseState = BehaviorSubject<StatefulData<StateResponse>>(StatefulData.ResourceEmpty)

    // States are (re)loaded whenever the response gets subscribed to.
    val observableResponse: ObservableData<StatefulData<StateResponse>> = responseState
            .a()
            .doOnBeforeSubscribe { loadStates() }
            .b(::setResponse)
            .toStateLiveData()

    override fun isResponseEmpty(response: Any?): Boolean {
        // A null response or a null states list both count as empty, because `!= false` turns null
        // into true.
        return (response as StateResponse?)?.states?.isEmpty() != false
    }

    override fun onAuthStateChanged() {
        loadStates()
    }

    override fun onRetry() {
        loadStates()
    }

    override fun setResponse(resource: StatefulData<StateResponse>) {
        // Only a loaded result replaces the list; loading and error states keep the previous items
        // while applyStatefulData still updates the screen state.
        if (toDataState(resource) == DataState.STATE_LOADED) {
            items.value = resource.getValueOrNull()?.states
        }
        applyStatefulData(resource)
    }

    override fun createItemViewModel(): Bindable2 {
        return LocationSelectionPresenter(::onItemSelected)
    }

    override fun createFooterViewModel(): StringDesc {
        return selectorState
    }

    fun loadStates() {
        // Auth changes, retries and resubscribes can all start a load; disposing the old
        // subscription keeps a slower earlier request from overwriting the newer result.
        responseSubscription?.dispose()
        responseSubscription = responseState.updateBy(geoRepository.getStates(countryId))
    }
}

/*
 * Loads the user's stored location and exposes it twice: as stateful data for the sheet and as a
 * coordinate for the map. It also forwards requests to choose a new location. responseSource holds
 * the latest resource, and responseState observes it on the main scheduler, passing each value
 * through setResponse before it reaches the UI. A load starts when responseState is first
 * subscribed while nothing is loaded, and again on an auth change or a retry. A response whose
 * isSuccess is not true counts as empty and shows a prompt whose button dispatches
 * onLocationRequested.
 */
package me.dravomex.settings.location

import app.logging.Logger2
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import recognition.toStateLiveData
import me.dravomex.extensions.format
import me.dravomex.extensions.updateBy
import me.dravomex.model.Coordinate
import me.dravomex.network.model.UserLocationResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.repository.DataState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt
import app.resource.Resource as StatefulData
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.state.AtomicObservableValue

class UserLocationViewModel(private val profileManager: ProfileManager, authManager: AuthManager, logger: Logger2) : BaseStatefulDataViewModel<UserLocationResponse>(authManager, logger) {
    override val tag: String = "LocationSettingsViewModel"
    override fun isAuthRequired(): Boolean = false

    val events = EventsDispatcher<LocationListener>(createExecutorOnMainLooper())
    val coordinate = MutableObservableData<Coordinate?>(null)

    private val responseSource = AtomicObservableValue<StatefulData<UserLocationResponse>>(StatefulData.ResourceEmpty)

    // Loads the location on first collection if nothing has been loaded yet
    val responseState = responseSource.doOnBeforeSubscribe { if (BrideNorUtilsKt.toDataState(responseSource.value) == DataState.STATE_NOT_INITIALIZED) loadUserLocation() }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::setResponse)
            .toStateLiveData()

    override fun isEmptyResponse(response: UserLocationResponse): Boolean {
        // Both null and false count as empty, so such a response shows the empty prompt instead of
        // the map.
        return response?.let { it as UserLocationResponse }?.isSuccess != true
    }

    override fun onAuthStateChanged() {
        loadUserLocation()
    }

    override fun onRetry() {
        loadUserLocation()
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
                headerImage = DrawableIds.USER_LOCATION_ICON,
                warningMessage = StringIds.USER_LOCATION_UNKNOWN.format(StringIds.label.desc()),
                mainButtonTitle = StringIds.SELECT_LOCATION.desc()
        )
    }

    override fun onEmptyResponseAction() {
        events.dispatchEvent { onLocationRequested() }
    }

    fun onUpdateLocationButtonClicked() {
        events.dispatchEvent { onLocationRequested() }
    }

    fun setResponse(resource: StatefulData<UserLocationResponse>) {
        // Only a loaded resource updates coordinate; loading and error states keep the previous
        // value.
        if (BrideNorUtilsKt.toDataState(resource) == DataState.STATE_LOADED) {
            val response = BrideNorUtilsKt.getValueOrNull(resource)
            if (response != null) {
                // If either field is missing, return@let makes the result null; for example, a
                // latitude with a null longitude sets coordinate to null, which the fragment's
                // observer ignores.
                coordinate.value = response.let {
                    Coordinate(it.latitude?.toDouble() ?: return@let null, it.longitude?.toDouble() ?: return@let null)
                }
            }
        }
        // Runs for every resource, so the sheet follows loading, error and loaded states alike.
        applyStatefulData(resource)
    }

    private fun loadUserLocation() {
        // Each call feeds a fresh repository load into responseSource.
        responseSource.updateBy(profileManager.getRepository(0).loadUserLocation())
    }

    interface LocationListener {
        fun onLocationRequested()
    }
}

/*
 * Holds the state and timing of one location request for `LocationGetterFragment`, starting that
 * request as soon as it is constructed. `loadingState` starts true, and `displayEmptyScreen` is
 * its inverse, so a failure that sets it false reveals the empty screen. That screen's button
 * calls `onEmptyScreenActionClicked` to retry. `lastRequestTime` and `timeoutDisposable` are read
 * and disposed by the fragment as well, to time and stop the request.
 */
package me.dravomex.geo

import app.ui.style.appName
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.desc
import location.select.LocationAnalytics
import app.logging.Logger2 as Logger
import me.dravomex.extensions.format
import alert.support.DateFormatting
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import app.icons.DrawableIds
import app.icons.StringIds
import oblelix.ObleLixViewModel
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

class LocationGetterViewModel(
    logger: Logger,
    val tracker: LocationAnalytics,
    val clock: DateFormatting) : BaseViewModel(logger) {

    override val tag: String = "LocationGetterViewModel"

    val loadingState = MutableLiveData(true)
    val loadingStateView: LiveData<Boolean> = loadingState
    val emptyScreenViewModel: ObleLixViewModel = ObleLixViewModel(::onEmptyScreenActionClicked)
    val displayEmptyScreen = loadingStateView.map { !it }
    var timeoutDisposable: Disposable? = null
    /**
     * Events run on the main looper, so fragment handlers touch views and the location client on
     * the main thread.
     */
    val events = EventsDispatcher<LocationEvents>(createExecutorOnMainLooper())
    var lastRequestTime: Long? = null

    interface LocationEvents {
        fun onLocationUpdated(latitude: Double, longitude: Double)
        fun onLocationError()
        fun onRequestLocationPermission()
    }

    /**
     * The empty screen is set up here but stays hidden while `loadingState` is true.
     */
    init {
        emptyScreenViewModel.show(
            DrawableIds.iconRes,
            StringIds.locationEmptyTitle.format(StringIds.appName().desc()),
            mainButtonTitle = StringIds.locationEmptyButton.desc()
        )

        startLocationUpdates()
    }

    fun onEmptyScreenActionClicked() {
        // Restores the loading state before retrying, which hides the empty screen again.
        loadingState.value = true
        startLocationUpdates()
    }

    fun startLocationUpdates() {
        lastRequestTime = clock.getCurrentTime()
        logger.error(tag, "Location updates started")
        tracker.trackLocationUpdateStarted()
        // Disposing any earlier timer means a retry cannot leave two timeouts running; each call
        // gets a fresh 30-second window.
        timeoutDisposable?.dispose()
        // Give up waiting for a location after 30 seconds
        timeoutDisposable = singleTimer(30000L, computationScheduler)
            .observeOn(mainScheduler)
            .subscribe(onSuccess = {
                logger.error(tag, "Location retrieve timeout")
                tracker.trackLocationRetrieveTimeout()
                events.dispatchEvent { onLocationError() }
                loadingState.value = false
            })
        // Permission checks and the real location updates happen in the fragment that receives
        // this event.
        events.dispatchEvent { onRequestLocationPermission() }
    }

    override fun onCleared() {
        // Stops a pending timeout from firing after the view model is cleared.
        timeoutDisposable?.dispose()

        super.onCleared()
    }
}

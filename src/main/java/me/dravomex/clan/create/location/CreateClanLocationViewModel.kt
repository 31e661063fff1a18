/*
 * Drives a screen where a clan's location is picked on a map with a radius and handed back through
 * CreateClanLocationView. Construction queues an info dialog and, when permissionUtils allows,
 * starts location tracking that shows a loader. onLocationUpdated then stores the coordinate,
 * hides the loader and centres the map. State lives in observable fields seeded from
 * clanConfig.defaultClanRegion and remote config, and every view call goes through events on the
 * main looper. The set and continue buttons end the flow with a ClanLocation or null, and
 * onCleared disposes the held subscriptions.
 */
package me.dravomex.clan.create.location

import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.readOnly
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging2.ErrorReporter
import me.dravomex.clan.ClanConfig
import me.dravomex.extensions.format
import me.dravomex.model.Coordinate
import me.dravomex.network.model.ClanLocation
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.utils.PermissionUtils
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc as toTextDesc
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc as FormattedTextDesc
import dev.icerock.moko.resources.desc.StringDesc as TextDesc
import com.badoo.reaktive.disposable.Disposable
import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.Enableable
import alert.support.LastLocationProvider
import viewmodel.BaseViewModel
import location.select.LocationAnalytics
import app.ui.style.toPrimaryColor as permissionMessageArgument

class CreateClanLocationViewModel(
    clanConfig: ClanConfig,
    private val crashlytics: ErrorReporter,
    private val locationTracker: LocationAnalytics,
    val permissionAnalytics: PermissionAnalytics,
    private val locationRepository: DateFormatting,
    private val permissionUtils: PermissionUtils,
    @JvmField val locationService: Enableable,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag: String = "CreateClanLocationViewModel"

    @JvmField
    val events = EventsDispatcher<CreateClanLocationView>(createExecutorOnMainLooper())

    /**
     * Private so only this class writes it; in this code only onLocationUpdated replaces the
     * default region's centre.
     */
    private val selectedCoordinate =
        MutableObservableData(
            Coordinate(
                latitude = clanConfig.defaultClanRegion.latitude,
                longitude = clanConfig.defaultClanRegion.longitude
            )
        )

    val selectedCoordinateData: ObservableData<Coordinate> = selectedCoordinate.readOnly()

    /**
     * Seeded from the default region and read only by onMapInitialized; location updates never
     * change it.
     */
    val zoomLevel = MutableObservableData(clanConfig.defaultClanRegion.zoom)

    /**
     * Read as kilometres by onSetClanLocationButtonClicked and by radiusMeters, which applies
     * toInt before multiplying, so a fractional value such as 2.7 yields 2000 metres.
     */
    @JvmField
    val radiusKm = MutableObservableData(clanConfig.defaultClanRegion.radiusKm)

    // Whole kilometres converted to metres
    val radiusMeters: ObservableData<Int> = radiusKm.map { it.toInt().times(1000) }

    /** The radius in metres, under the name the location fragment observes. */
    val radiusMetersData: ObservableData<Int> get() = radiusMeters

    @JvmField val sliderMinValue = MutableObservableData(1f)
    /**
     * Both slider labels follow their bound through map and truncate with toInt, so a bound of 1f
     * is shown as 1 through kilometersFormat.
     */
    @JvmField
    val sliderMinValueText: ObservableData<FormattedTextDesc> = sliderMinValue.map { value ->
        StringIds.kilometersFormat.format(value.toInt())
    }

    /**
     * The upper bound is the remote config Double narrowed to Float; a value of 50.9 is labelled
     * 50 by sliderMaxValueText.
     */
    @JvmField val sliderMaxValue = MutableObservableData(
        clanConfig.remoteConfig.getDouble("clan_create_max_radius_km").toFloat()
    )
    @JvmField
    val sliderMaxValueText: ObservableData<FormattedTextDesc> = sliderMaxValue.map { value ->
        StringIds.kilometersFormat.format(value.toInt())
    }

    private var locationDisposable: Disposable? = null
    /**
     * Set to locationRepository.getCurrentTime() when updates start and again when a request
     * starts, the later call overwriting the earlier.
     */
    private var timerId: Long? = null

    @JvmField
    val isLocating = MutableObservableData(false)

    init {
        // Dispatched during construction, so the info dialog is the first event sent to the view,
        // ahead of the loader from startGettingLocationUpdates.
        events.dispatchEvent {
            showDialog(
                dialog = DialogDefinition(
                    title = StringIds.clanLocationInfoTitle.toTextDesc(),
                    message = StringIds.clanLocationInfoMessage.toTextDesc(),
                    positiveButton = StringIds.acknowledgeButton.toTextDesc()
                )
            )
        }

        // Updates start here only when hasNotificationPermission() returns true; otherwise the map
        // keeps the default region until requestLocation is called.
        if (permissionUtils.hasNotificationPermission()) {
            startGettingLocationUpdates()
        }
    }

    /**
     * Always zooms to 10 whatever zoomLevel holds, and stores the position in selectedCoordinate.
     */
    fun onLocationUpdated(latitude: Double, longitude: Double) {
        selectedCoordinate.value = Coordinate(latitude = latitude, longitude = longitude)
        // Ends the loader shown by startGettingLocationUpdates; it is dispatched before the map
        // moves.
        events.dispatchEvent { hideLoading() }
        events.dispatchEvent { showLocation(latitude, longitude, 10f) }
    }

    private fun startGettingLocationUpdates() {
        // The start time is recorded before the loader event, so timerId is set even if no update
        // ever arrives.
        timerId = locationRepository.getCurrentTime()
        locationTracker.trackLocationUpdateStarted()
        events.dispatchEvent { showLoading() }
    }

    fun onLocationTimedOut() {
        // The timeout is tracked but the loader is not hidden here; only showError is sent to the
        // view.
        locationTracker.trackLocationRetrieveTimeout()
        events.dispatchEvent { showError(StringIds.locationTimedOutMessage.toTextDesc()) }
    }

    fun onMapInitialized() {
        events.dispatchEvent {
            // The values are read when the event runs, so the map opens on the last stored
            // coordinate, or the default region, at zoomLevel.
            showLocation(
                selectedCoordinateData.value!!.latitude,
                selectedCoordinateData.value!!.longitude,
                zoomLevel.value!!
            )
        }
    }

    fun onSetClanLocationButtonClicked() {
        events.dispatchEvent {
            // Coordinate and radius are read when the dispatched block runs on the main looper,
            // not at the moment of the click, so an update arriving in between is the one sent.
            onClanLocationSet(
                ClanLocation(
                    selectedCoordinateData.value!!.latitude,
                    selectedCoordinateData.value!!.longitude,
                    radiusKm.value!!.toDouble()
                )
            )
        }
    }

    fun onContinueWithoutLocationButtonClicked() {
        // A null ClanLocation lets the view finish without a location.
        events.dispatchEvent { onClanLocationSet(null) }
    }

    fun onGoToSettingsButtonClicked() {
        events.dispatchEvent { goToSettings() }
    }

    fun onLocationPermissionBlocked() {
        events.dispatchEvent {
            // The positive button routes back through onGoToSettingsButtonClicked, so settings
            // open via the goToSettings event; the neutral button only dismisses.
            showDialog(
                dialog = DialogDefinition(
                    title = StringIds.permissionBlockedTitle.toTextDesc(),
                    message = StringIds.permissionBlockedMessage
                        .format(StringIds.permissionMessageArgument().toTextDesc()),
                    positiveButton = StringIds.goToSettingsButton.toTextDesc(),
                    onPositiveButtonClicked = this@CreateClanLocationViewModel::onGoToSettingsButtonClicked,
                    neutralButton = StringIds.dismissButton.toTextDesc()
                )
            )
        }
    }

    /**
     * Unlike the blocked case, a denial shows an error built from the same formatted argument and
     * offers no route to settings.
     */
    fun onLocationPermissionDenied() {
        events.dispatchEvent {
            showError(
                StringIds.permissionDeniedMessage
                    .format(StringIds.permissionMessageArgument().toTextDesc())
            )
        }
    }

    /*
     * The state the locate click (inlined in ClanLocationBinding) reads and writes: the location
     * permission as permissionUtils reports it, the device's last known position, the location
     * updates this screen starts, and the running 30-second location request.
     */
    @JvmField
    val locationPermission = LocationPermission(permissionUtils)

    @JvmField
    val locationProvider = LastLocationProvider()

    @JvmField
    var lastLocation: Coordinate? = null

    @JvmField
    val locationUpdates = LocationUpdates()

    @JvmField
    var locationRequest: Disposable? = null

    /** Starts the location updates (see startGettingLocationUpdates). */
    inner class LocationUpdates {
        /**
         * Lets code holding only this object reach the private startGettingLocationUpdates, with
         * its time stamp, tracking and loader.
         */
        fun start() = startGettingLocationUpdates()
    }

    /** The location permission was granted: the location updates start. */
    fun requestLocation() = locationUpdates.start()

    /** The location request has been subscribed: its start time is kept. */
    fun onLocationRequestStarted() {
        timerId = locationRepository.getCurrentTime()
    }

    fun onLocationRequestFailed(error: Throwable) {
        // Only reports the error; no event reaches the view, so a loader already shown stays up.
        crashlytics.recordError(error)
    }

    override fun onCleared() {
        // Both subscriptions are disposed before the base class clears, and a null one is skipped.
        locationDisposable?.dispose()
        locationRequest?.dispose()
        super.onCleared()
    }

    /**
     * Every method is invoked through events on the main looper; onClanLocationSet receives either
     * the chosen point with its radius in kilometres or null.
     */
    interface CreateClanLocationView {
        fun onClanLocationSet(clanLocation: ClanLocation?)
        fun showLoading()
        fun hideLoading()
        fun showError(message: TextDesc)
        fun showDialog(dialog: DialogDefinition)
        fun showLocation(latitude: Double, longitude: Double, zoomLevel: Float)
        fun showLocationSettingsPrompt()
        fun goToSettings()

        /** Opens the device's location settings. */
        fun showRetryPrompt()
    }
}

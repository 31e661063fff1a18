package me.dravomex.elite.explore

import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import app.elite.raid.EliteRaidGymItemPresenter
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import app.ui.style.toPrimaryColor
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import location.select.LocationAnalytics
import me.dravomex.elite.EliteRaidConfig
import me.dravomex.elite.EliteRaidManager
import me.dravomex.elite.SearchEliteRaidGymsByRegionCall
import me.dravomex.elite.info.TorbeTecViewModel
import me.dravomex.extensions.format
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.model.Coordinate
import me.dravomex.network.model.SearchEliteRaidGymItem
import me.dravomex.permission.PermissionAnalytics
import viewmodel.BaseViewModel

/**
 * Map of elite-raid gyms: the gyms in the visible region, the user's location on request, and the
 * publish button (signed in: the create screen; signed out: sign-in). UI actions go out through
 * `events`.
 */
class ExploreEliteRaidGymsViewModel(
    val eliteRaidManager: EliteRaidManager,
    val config: EliteRaidConfig,
    val crashlytics: ErrorReporter,
    val locationTracker: LocationAnalytics,
    val permissionAnalytics: PermissionAnalytics,
    val dateFormatter: DateFormatting,
    val localeInfo: LocaleInfo,
    authManager: AuthManager,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "ExploreEliteRaidGymsViewModel"

    interface ViewEvents {
        fun requestLocation()
        fun moveCamera(latitude: Double, longitude: Double, zoom: Float)
        fun openTorbeTec(gymId: String, source: TorbeTecViewModel.NavigationSource)
        fun openSettings()
        fun selectMarker(index: Int)
        fun showDialog(dialog: DialogDefinition)
        fun openPublish()
        fun confirmPublish()
        fun showError(message: StringDesc)
        fun hideLoading()
    }

    @JvmField val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /** Publishing a gym needs a signed-in user. */
    class PublishAccess(private val authManager: AuthManager) {
        fun isGranted(): Boolean = authManager.isLoggedIn()
    }

    @JvmField val publishAccess = PublishAccess(authManager)
    @JvmField val publishButtonVisible: ObservableData<Boolean> = MutableObservableData(true)

    /** The gyms of the last searched region, in the order the markers and preview cards show them. */
    @JvmField val gyms = MutableObservableData<List<SearchEliteRaidGymItem>?>(null)
    /** The server's note on the last searched region, shown on the card over the map. */
    @JvmField val descriptionText = MutableObservableData<String?>(null)
    @JvmField val hasDescription: ObservableData<Boolean> = descriptionText.map { !it.isNullOrBlank() }
    @JvmField val isLocating = MutableObservableData(false)

    @JvmField var locationDisposable: Disposable? = null
    private var mapDisposable: Disposable? = null

    /** Card click moves the map to the gym; its button opens the gym's info. */
    val previewItemFactory: () -> EliteRaidGymItemPresenter = {
        EliteRaidGymItemPresenter(
            onSelect = { gym -> gym?.location?.let { events.dispatchEvent { moveCamera(it.latitude, it.longitude, 10f) } } },
            onDismiss = { gym -> gym?.let { events.dispatchEvent { openTorbeTec(it.id, TorbeTecViewModel.NavigationSource.MapSearch) } } }
        )
    }

    /** Searches the visible region; a newer region cancels the search still running. */
    fun onMapChanged(bL: Coordinate, bR: Coordinate, tL: Coordinate, tR: Coordinate) {
        mapDisposable?.dispose()
        mapDisposable = singleFromFunction(SearchEliteRaidGymsByRegionCall(eliteRaidManager.repository, bL, bR, tL, tR))
            .singleSubscribeComputationObserveMain()
            .subscribe(
                onError = { crashlytics.recordError(it) },
                onSuccess = {
                    gyms.value = it.gymList
                    descriptionText.value = it.message
                }
            )
    }

    /** A fix ends the running location search and moves the map there. */
    fun onLocationUpdated(latitude: Double, longitude: Double) {
        locationDisposable?.dispose()
        isLocating.value = false
        events.dispatchEvent {
            hideLoading()
            moveCamera(latitude, longitude, 10f)
        }
    }

    /** The fragment starts the updates itself; the search the button started keeps running. */
    fun onLocationPermissionGranted() = Unit

    fun onLocationPermissionDenied() {
        locationDisposable?.dispose()
        isLocating.value = false
        events.dispatchEvent { showError(StringIds.locationPermissionDeniedMessage.format(StringIds.toPrimaryColor().desc())) }
    }

    fun onLocationPermissionBlocked() {
        locationDisposable?.dispose()
        isLocating.value = false
        events.dispatchEvent {
            showDialog(
                DialogDefinition(
                    title = StringIds.locationPermissionBlockedTitle.desc(),
                    message = StringIds.locationPermissionBlockedMessage.format(StringIds.toPrimaryColor().desc()),
                    negativeButton = StringIds.locationPermissionBlockedNegativeButton.desc(),
                    positiveButton = StringIds.locationPermissionBlockedSettingsButton.desc(),
                    onPositiveButtonClicked = { events.dispatchEvent { openSettings() } }
                )
            )
        }
    }

    override fun onCleared() {
        mapDisposable?.dispose()
        locationDisposable?.dispose()
        super.onCleared()
    }
}

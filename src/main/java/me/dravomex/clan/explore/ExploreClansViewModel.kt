/*
 * Drives a clan-exploration map screen: it turns map camera moves and typed queries into clan
 * searches that wait 300 ms, and publishes the results through observable fields. It also tracks a
 * location lookup that has a 30-second timeout. Work that touches the view is sent as commands
 * through the events dispatcher; most of these are small function objects in this package, and
 * some hold a reference back to this model. Three disposables hold the pending map search, the
 * pending text search and the location timer. Each new request disposes the previous one, and
 * onCleared disposes all three and closes the query observer.
 */
package me.dravomex.clan.explore

import app.logging.Logger2
import app.core2.AppState
import app.core2.isBusinessModeEnabled
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.doOnAfterDispose
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.addCloseableObserver
import app.observable.map
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging2.ErrorReporter
import me.dravomex.alert.hook.HookAnalytics
import me.dravomex.app.FeatureFlags
import me.dravomex.clan.info.ClanInfoViewModel.NavigationSource
import me.dravomex.extensions.singleOnMainThread
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.model.Coordinate
import me.dravomex.network.model.SearchClanItem
import me.dravomex.permission.PermissionAnalytics
import app.observable.MutableObservableData
import ui.text.DisplayText
import app.clan.ClanStore
import com.badoo.reaktive.disposable.Disposable
import alert.support.DateFormatting
import alert.support.DialogDefinition
import alert.support.ToggleState
import app.galnorex.GalnoRexFlags
import viewmodel.BaseViewModel
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.subscribe
import clan.ui.ClanInfoPresenter
import clan.ui.ClanSearchPresenter
import location.select.LocationAnalytics

@Suppress("TooManyFunctions")
class ExploreClansViewModel constructor(
    val clanManager: ClanStore,
    val hookAnalytics: HookAnalytics,
    val preferences: GalnoRexFlags,
    val crashlytics: ErrorReporter,
    val locationTracker: LocationAnalytics,
    val pokeMateChecker: ToggleState,
    val permissionAnalytics: PermissionAnalytics,
    val clock: DateFormatting,
    val featureFlags: FeatureFlags,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "ExploreClansViewModel"

    /**
     * Implemented by the screen; the command objects in this package receive it when the
     * dispatcher runs them.
     */
    interface Events {
        fun openSettings()
        fun openClanScreen(clanId: String, source: NavigationSource)
        fun openPokeMateDownload(url: String)
        fun openDeepLink(url: String)
        fun moveMapTo(latitude: Double, longitude: Double, zoom: Float)
        fun showMessage(message: DisplayText)
        fun showDialog(dialog: DialogDefinition)
        fun finish()
        fun selectMarker(index: Int)
        fun hideLoading()
        fun showDownloadDialog()
        fun requestLocationPermission()
    }

    /**
     * Commands run on an executor created for the main looper, so calls into the view happen on
     * the main thread.
     */
    @JvmField val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

    @JvmField val searchQuery = MutableObservableData("")
    @JvmField val isLoading = MutableObservableData(false)
    @JvmField val mapClans = MutableObservableData<List<SearchClanItem>?>(null)
    /**
     * True only when the last region search returned at least one clan; null and an empty list
     * both give false.
     */
    @JvmField val moveLocationButtonUp = mapClans.map { !it.isNullOrEmpty() }
    /**
     * Stays null until a text search succeeds, and goes back to null when one fails.
     */
    @JvmField val searchResults = MutableObservableData<List<SearchClanItem>?>(null)
    /**
     * Set to true when the location timer is subscribed and to false when it is disposed, through
     * LocationSearchStarted and LocationSearchCancelled.
     */
    @JvmField val locationInProgress = MutableObservableData(false)

    /**
     * Builds presenters for map-preview items. Selecting a clan that has a location moves the map
     * to it at zoom 10. The clan action passes through two dispatches, this one and the one inside
     * the decision method, and is tagged MapSearch.
     */
    val clanPreviewItemViewModelFactory = {
        ClanSearchPresenter(
            onClanSelected = {
                it?.location?.let { events.dispatchEvent { moveMapTo(it.latitude, it.longitude, 10F) } }
            }, onClanAction = {
                events.dispatchEvent { it?.let { decideDisplayingClanScreenOrPokeMateHook(it.id, NavigationSource.MapSearch) } }
            })
    }

    /**
     * Works like the preview factory but tags the action TextSearch; selecting a clan without a
     * location does nothing.
     */
    val clanSearchResultItemViewModelFactory = {
        ClanInfoPresenter(onClanAction = { events.dispatchEvent {
            it?.let { decideDisplayingClanScreenOrPokeMateHook(it.id, NavigationSource.TextSearch) } } },
            onClanSelected = {
                events.dispatchEvent { it?.location?.let { moveMapTo(it.latitude, it.longitude, 10F) } }
            })
    }

    /**
     * Waits for typing to pause. Each change cancels the pending search, so typing ab and then abc
     * within 300 ms searches only abc. An empty query cancels the pending search without starting
     * one and leaves searchResults as they were.
     */
    private val searchQueryObserver = searchQuery.addCloseableObserver { query ->
        searchDisposable?.dispose()
        if (query.isNotEmpty()) {
            searchDisposable = singleTimer(300, computationScheduler).singleOnMainThread()
                .flatMap {
                    clanManager.repository.searchClansByName(query).singleSubscribeComputation()
                }.observeOn(mainScheduler).subscribe(
                    onError = {
                        it.printStackTrace()
                        searchResults.value = null
                    }, onSuccess = {
                        searchResults.value = it.clanList
                    }
                )
        }
    }

    /**
     * Runs during construction, after the properties declared above it are initialized.
     */
    init {
        // Shows the download dialog automatically only when business mode is off, the dialog has
        // not been shown before and the toggle is unchecked.
        if (!AppState.currentApp.isBusinessModeEnabled(featureFlags) &&
            !preferences.isClanGalnoRexDisplayed
            && !pokeMateChecker.isChecked()) {
            displayDownloadPokeMateDialogAndSaveInStorage()
        }
    }

    var mapDisposable: Disposable? = null
    var searchDisposable: Disposable? = null
    var locationDisposable: Disposable? = null

    /**
     * Starts a location search: a running one is cancelled, the in-progress flag is set for up to
     * 30 s (timeout tracked and told), and the view is asked for the permission/updates.
     */
    fun onCurrentLocationButtonClicked() {
        // Disposing before resubscribing means any cancel callback from the old timer runs before
        // the new subscription sets the flag, so the flag ends true.
        locationDisposable?.dispose()
        // After 30000 ms the timeout handler tracks the timeout and shows the timed-out message;
        // subscribe handles only errors, and sends them to the error reporter.
        locationDisposable = singleTimer(30000L, computationScheduler)
            .observeOn(mainScheduler)
            .map(LocationTimeoutHandler(this))
            .doOnBeforeSubscribe(LocationSearchStarted(this))
            .doOnAfterDispose(LocationSearchCancelled(this))
            .subscribe(onError = LocationErrorHandler(this))
        // Dispatched after the timer has started, so the timeout also covers the permission
        // request.
        events.dispatchEvent(StartLocationUpdates)
    }

    /**
     * The business-mode and toggle checks run when the dispatched command executes, not at call
     * time. In business mode the clan screen opens directly. Otherwise a checked toggle records
     * the hook and opens a deep link built from the clan id, and an unchecked toggle shows the
     * download dialog.
     */
    fun decideDisplayingClanScreenOrPokeMateHook(clanId: String, source: NavigationSource) {
        events.dispatchEvent {
            val isBusinessModeEnabled = AppState.currentApp.isBusinessModeEnabled(featureFlags)
            if (isBusinessModeEnabled) {
                openClanScreen(clanId, source)
            } else if (pokeMateChecker.isChecked()) {
                hookAnalytics.trackHookTriggered(
                    HookAnalytics.HookName.Clan,
                    HookAnalytics.HookDestination.App
                )
                openDeepLink("companionapp://clan/id/$clanId")
            } else {
                displayDownloadPokeMateDialogAndSaveInStorage()
            }
        }
    }

    fun displayDownloadPokeMateDialogAndSaveInStorage() {
        hookAnalytics.trackHookShown(HookAnalytics.HookName.Clan)
        // The constructor check needs this flag to be false, so setting it stops the automatic
        // dialog on later constructions.
        preferences.isClanGalnoRexDisplayed = true
        events.dispatchEvent {
            showDownloadDialog()
        }
    }

    /**
     * Searches the visible region once the camera has rested for 300 ms; a newer region cancels
     * the search still pending.
     */
    fun onMapChanged(nearLeft: Coordinate, nearRight: Coordinate, farLeft: Coordinate, farRight: Coordinate) {
        mapDisposable?.dispose()
        // The four corners are passed on in order as bottom-left, bottom-right, upper-left and
        // upper-right. Failures are only printed, so mapClans keeps its last list.
        mapDisposable = singleTimer(300, computationScheduler)
            .flatMap(OnMapChanged(this, nearLeft, nearRight, farLeft, farRight))
            .observeOn(mainScheduler)
            .subscribe(onError = OnMapFailed, onSuccess = OnMapResponse(this))
    }

    /** The time the location updates started, for the retrieval time tracked on the first fix. */
    fun startGettingLocationUpdates() {
        lastLocationUpdateTime = clock.getCurrentTime()
    }

    /** A fix ends the running location search (and its progress) and moves the map there. */
    fun onLocationUpdated(latitude: Double, longitude: Double) {
        // Disposing the timer runs LocationSearchCancelled, which clears locationInProgress and
        // stops the timeout message.
        locationDisposable?.dispose()
        events.dispatchEvent(OnLocationUpdated(latitude, longitude, this))
    }

    fun onLocationPermissionDenied() {
        // Each permission outcome stops the timeout in the same way a fix does.
        locationDisposable?.dispose()
        events.dispatchEvent(OnLocationPermissionDenied)
    }

    fun onLocationPermissionBlocked() {
        locationDisposable?.dispose()
        events.dispatchEvent(OnLocationPermissionBlocked(this))
    }

    fun onBackButtonClicked() = events.dispatchEvent(OnBackButtonClicked)

    fun onInstallPokeMateButtonClicked() = events.dispatchEvent(OnInstallPokeMateButtonClicked)

    /**
     * Disposing locationDisposable here also runs LocationSearchCancelled.
     */
    override fun onCleared() {
        mapDisposable?.dispose()
        searchDisposable?.dispose()
        locationDisposable?.dispose()
        searchQueryObserver.close()
        super.onCleared()
    }

    /**
     * Null until startGettingLocationUpdates runs, and OnLocationUpdated then reports 0 seconds.
     * It is not reset after a fix, so later fixes are measured from the last start.
     */
    var lastLocationUpdateTime: Long? = null
}

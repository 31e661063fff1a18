/*
 * View model for the privacy screen. It loads the settings into an observable resource, copies two
 * flags from that resource into toggle fields, and saves those toggles back through the profile
 * repository. Loads and saves each keep their own disposable, so a new request cancels the
 * previous one and onCleared cancels both. Save results are routed to SaveFailureHandler or
 * UpdateResultHandler. Those handlers re-enable or keep disabling the controls and dispatch event
 * objects to the fragment.
 */
package me.dravomex.settings.privacy

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.Disposable
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import com.badoo.reaktive.single.subscribe
import me.dravomex.network.model.PrivacySettingsResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.repository.DataState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc
import app.navigation.SettingsAnalytics

class PrivacySettingsViewModel(
    val profileManager: ProfileManager,
    val tracker: SettingsAnalytics,
    val crashReporter: ErrorReporter,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<PrivacySettingsResponse>(authManager, logger) {
    /**
     * Implemented by the fragment; the handler and event objects in this package call it only
     * through the events dispatcher.
     */
    interface Events {
        fun showMessage(message: StringDesc)
        fun showAuthenticationRequired()
        fun finish()
    }

    override val tag: String = "PrivacySettingsViewModel"
    override fun isAuthRequired() = true

    /**
     * The executor is created on the main looper, so every Events callback runs on the main thread
     * whichever thread dispatched it.
     */
    val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

    /**
     * Kept so the next loadSettings and onCleared can cancel a load still in flight.
     */
    var loadDisposable: Disposable? = null

    var saveDisposable: Disposable? = null

    /**
     * Starts as ResourceEmpty; only loadSettings writes to it, through updateBy.
     */
    private val responseState: ObservableValue<Resource<PrivacySettingsResponse>> = AtomicObservableValue(Resource.ResourceEmpty)

    // Starts loading on subscription when nothing has been loaded yet.
    val observableResponse = responseState.doOnBeforeSubscribe {
        // Checked on every subscription, so subscribing again after data has arrived does not
        // fetch a second time. Each emitted value also reaches onStatefulDataChanged before
        // subscribers see it.
        if (BrideNorUtilsKt.toDataState(responseState.value) == DataState.STATE_NOT_INITIALIZED) {
            loadSettings()
        }
    }.doOnBeforeNext(this::onStatefulDataChanged).toStateLiveData()

    override fun isEmptyResponse(response: PrivacySettingsResponse): Boolean {
        // A response without userSettings counts as empty.
        return response?.userSettings == null
    }

    override fun onAuthStateChanged() {
        loadSettings()
    }

    override fun onSignInClicked() {
        events.dispatchEvent { showAuthenticationRequired() }
    }

    override fun onDataLoaded(data: PrivacySettingsResponse) {
        val settings = data.userSettings
        // A missing settings object or flag leaves the toggle false. These toggle values are what
        // onSaveButtonClicked later sends.
        showOnlineStatus.value = settings?.isPrivate == true
        showLastSeen.value = settings?.messageOnlyByFriends == true
    }

    override fun onEmptyResponseAction() {
        // An empty response is handled like a retry, by loading again.
        onRetry()
    }

    override fun onRetry() {
        loadSettings()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.authRequiredMessage),
            warningMessage = StringResolver.resource(StringIds.authRequiredDescription)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.emptySettingsMessage),
            warningMessage = StringResolver.resource(StringIds.emptySettingsDescription)
        )
    }

    override fun onCleared() {
        // Both requests are cancelled before super.onCleared.
        loadDisposable?.dispose()
        saveDisposable?.dispose()
        super.onCleared()
    }

    fun loadSettings() {
        // Cancels an earlier load so its late result cannot overwrite the state written by this
        // one.
        loadDisposable?.dispose()
        loadDisposable = responseState.updateBy(
            profileManager.getRepository(0).loadPrivacySettings()
        )
    }

    /**
     * Saves both toggles as they are at the click; a save still running is cancelled first.
     */
    fun onSaveButtonClicked() {
        // All three controls stay disabled until a handler runs. A failure re-enables them, while
        // a successful save keeps them disabled as the screen closes.
        setSaveControlsEnabled(false)
        saveDisposable?.dispose()
        // Comparing with == true sends false for a null toggle value.
        saveDisposable = profileManager.getRepository(0)
            .updatePrivacySettings(showOnlineStatus.value == true, showLastSeen.value == true)
            .singleSubscribeComputationObserveMain()
            .subscribe(onError = SaveFailureHandler(this), onSuccess = UpdateResultHandler(this))
    }

    fun setSaveControlsEnabled(enabled: Boolean) {
        profileEnabled.value = enabled
        messagingEnabled.value = enabled
        saveEnabled.value = enabled
    }

    val showOnlineStatus = MutableObservableData<Boolean>(false)
    val showLastSeen = MutableObservableData<Boolean>(false)

    val saveEnabled = MutableObservableData<Boolean>(true)
    /**
     * Read-only views of the mutable enable flags for observers. Only setSaveControlsEnabled
     * changes them.
     */
    val saveEnabledState: ObservableData<Boolean> = saveEnabled
    val profileEnabled = MutableObservableData<Boolean>(true)
    val profileEnabledState: ObservableData<Boolean> = profileEnabled
    val messagingEnabled = MutableObservableData<Boolean>(true)
    val messagingEnabledState: ObservableData<Boolean> = messagingEnabled
}

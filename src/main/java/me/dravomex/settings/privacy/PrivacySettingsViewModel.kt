package me.dravomex.settings.privacy

import auth.AuthManager
import concurrency.mainThreadExecutor
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.disposables.Disposable
import emptystate.updateContent
import livedata.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.PrivacySettingsResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.repository.DataState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import observable.asStringResolver
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import states.toDataState
import streams.OnSubscribeStream
import streams.asFlow
import streams.onEachItem
import app.icons.StringIds
import app.observable.StringResolver
import app.navigation.SettingsAnalytics

/**
 * Loads privacy settings once authenticated and exposes them as observable flags and save-control
 * states.
 */
class PrivacySettingsViewModel(
    private val profileManager: ProfileManager,
    val tracker: SettingsAnalytics,
    val crashReporter: ErrorReporter,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<PrivacySettingsResponse>(authManager, logger) {
    interface Events {
        fun showMessage(message: StringResolver)
        fun showAuthenticationRequired()
        fun finish()
    }

    override val tag: String = "PrivacySettingsViewModel"
    override val isAuthRequired: Boolean = true

    /**
     * Events are delivered through the main-thread executor, so handlers may touch views.
     */
    val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

    /**
     * Handle for the current load, so that only one load is held at a time.
     */
    var loadDisposable: Disposable? = null

    /**
     * Starts empty. observableResponse loads only while this maps to STATE_NOT_INITIALIZED.
     */
    private val responseState: ObservableValue<Resource<PrivacySettingsResponse>> = AtomicObservableValue(Resource.ResourceEmpty)

    // Starts loading on subscription when nothing has been loaded yet.
    val observableResponse = OnSubscribeStream({
        if (responseState.value.toDataState() == DataState.STATE_NOT_INITIALIZED) {
            loadSettings()
        }
    }, responseState.asFlow()).onEachItem(this::onDataStateChanged).toStateLiveData()

    override fun isEmptyResponse(response: PrivacySettingsResponse?): Boolean {
        // A null response and a response without userSettings both count as empty.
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
        // Missing settings or null flags leave both toggles false.
        showOnlineStatus.value = settings?.isPrivate == true
        showLastSeen.value = settings?.messageOnlyByFriends == true
    }

    override fun onEmptyResponseAction() {
        // Tapping the empty-state action simply reloads.
        onRetry()
    }

    override fun onRetry() {
        loadSettings()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.updateContent(
            message = StringIds.authRequiredMessage.asStringResolver(),
            description = StringIds.authRequiredDescription.asStringResolver()
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.updateContent(
            message = StringIds.emptySettingsMessage.asStringResolver(),
            description = StringIds.emptySettingsDescription.asStringResolver()
        )
    }

    override fun onCleared() {
        // Dispose the pending load before the base class clears its state.
        loadDisposable?.dispose()
        super.onCleared()
    }

    fun loadSettings() {
        // Drop the previous load before starting a new one.
        loadDisposable?.dispose()
        loadDisposable = responseState.updateBy(
            profileManager.produceRepository(0).loadPrivacySettings()
        )
    }

    /**
     * Profile, messaging and save controls always toggle together. A successful save sets them to
     * false, and a failed save sets them back to true.
     */
    fun setSaveControlsEnabled(enabled: Boolean) {
        profileEnabled.value = enabled
        messagingEnabled.value = enabled
        saveEnabled.value = enabled
    }

    /**
     * Both stay false until onDataLoaded runs.
     */
    val showOnlineStatus = MutableObservableData<Boolean>(false)
    val showLastSeen = MutableObservableData<Boolean>(false)

    val saveEnabled = MutableObservableData<Boolean>(true)
    val saveEnabledState: ObservableData<Boolean> = saveEnabled
    val profileEnabled = MutableObservableData<Boolean>(true)
    val profileEnabledState: ObservableData<Boolean> = profileEnabled
    val messagingEnabled = MutableObservableData<Boolean>(true)
    val messagingEnabledState: ObservableData<Boolean> = messagingEnabled
}

/*
 * Loads the signed-in user's recaps from the profile repository into a response state and exposes
 * that state as observable data for the screen. Subscribing to observableResponse starts the first
 * load while the state is still ResourceEmpty, and each new value passes through
 * onStatefulDataChanged before observers see it. Loaded recaps land in recapInfos, and
 * selectedIndex picks the one that the share and analytics methods use. User actions reach the
 * screen as RecapEvents calls through the events dispatcher. Sharing stays disabled from a share
 * click until onShareResult reports the outcome.
 */
package me.dravomex.recap

import app.icons.StringIds

import app.logging.Logger2 as Logger

import app.observable.StringResolver

import auth.AuthManager

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.MutableObservableData as MutableLiveData
import app.observable.ObservableData as LiveData

import me.dravomex.extensions.updateBy

import me.dravomex.network.model.RecapInfo
import me.dravomex.network.model.RecapInfoResponse
import me.dravomex.network.model.RecapType

import me.dravomex.profile.ProfileManager

import app.resource.Resource as StatefulData
import app.state.AtomicObservableValue as BehaviorSubject

import me.dravomex.viewmodel.BaseStatefulDataViewModel


import recognition.toStateLiveData


class RecapViewModel(
    private val profileManager: ProfileManager,
    private val analytics: RecapAnalytics,
    authManager: AuthManager,
    logger: Logger,
) : BaseStatefulDataViewModel<RecapInfoResponse>(authManager, logger) {

    /**
     * Subscription of the current load; each loadRecapInfo replaces it, and onCleared disposes it.
     */
    private var disposable: Disposable? = null

    override val tag: String = "RecapViewModel"

    override fun isAuthRequired(): Boolean = true

    /**
     * Both a null list and an empty list count as empty, so recaps = [] returns true.
     */
    override fun isEmptyResponse(response: RecapInfoResponse): Boolean {
        val recaps = response.recaps
        return recaps == null || recaps.isEmpty()
    }

    override fun onAuthStateChanged() {
        loadRecapInfo()
    }

    override fun onSignInClicked() {
        events.dispatchEvent { onAuthenticationRequired() }
    }

    override fun onDataLoaded(response: RecapInfoResponse) {
        // Publishes the loaded list, which selectedIndex indexes into.
        recapInfos.value = response.recaps
    }

    /**
     * An empty response closes the screen instead of leaving it open with nothing to show.
     */
    override fun onEmptyResponseAction() {
        events.dispatchEvent { finish() }
    }

    override fun onRetry() {
        loadRecapInfo()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.recapAuthTitle),
            warningMessage = StringResolver.resource(StringIds.recapAuthDescription),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.recapEmptyTitle),
            warningMessage = StringResolver.resource(StringIds.recapEmptyDescription),
        )
    }

    interface RecapEvents {
        fun onShare(shareUrl: String, type: RecapType)

        fun onAuthenticationRequired()

        fun finish()
    }

    /**
     * Events run on an executor bound to the main looper, so listener calls such as onShare and
     * finish happen on the main thread.
     */
    val events: EventsDispatcher<RecapEvents> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Starts at 0, the first recap. The share and logging methods read it with !! and get, so it
     * must be non-null and within the bounds of recapInfos.
     */
    val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)

    val recapInfos: MutableLiveData<List<RecapInfo>?> = MutableLiveData(null)

    /**
     * True until a share starts. onShareButtonClicked clears it and onShareResult sets it again.
     */
    private val _shareEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    val shareEnabled: LiveData<Boolean> = _shareEnabled

    /**
     * ResourceEmpty marks that nothing has been loaded yet, which is the condition
     * observableResponse checks before it starts a load.
     */
    private val responseState = BehaviorSubject<StatefulData<RecapInfoResponse>>(StatefulData.ResourceEmpty)
    var observableResponse = responseState
        // Starts loading on subscription while nothing has been loaded yet
        .doOnBeforeSubscribe { if (responseState.value is StatefulData.ResourceEmpty) loadRecapInfo() }
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    private fun loadRecapInfo() {
        // Disposes the previous load first, so only the newest load's subscription is kept and
        // tracked.
        disposable?.dispose()
        disposable = responseState.updateBy(
            profileManager.getRepository(0).loadRecapInfo()
        )
    }

    fun onCloseButtonClicked() {
        events.dispatchEvent(RecapCloseAction)
    }

    /**
     * Shares the selected recap when it has a type and a share link; sharing stays off until
     * onShareResult.
     */
    fun onShareButtonClicked() {
        // Returns early while no recaps are loaded. A null selectedIndex value throws at the !!.
        val recapInfo = recapInfos.value?.get(selectedIndex.value!!) ?: return
        val recapType = recapInfo.recapType
        val shareUrl = recapInfo.shareUrl
        // Needs both a type and a non-empty link. Otherwise the click does nothing and sharing
        // stays enabled.
        if (recapType != null && !shareUrl.isNullOrEmpty()) {
            // Disabled before dispatch so that repeated taps cannot start a second share before
            // onShareResult.
            _shareEnabled.value = false
            events.dispatchEvent(RecapShareAction(shareUrl, recapType))
        }
    }

    fun logShareView() {
        val selected = recapInfos.value?.get(selectedIndex.value!!)
        // Logs nothing when no list is loaded or the selected recap has no type.
        if (selected?.recapType != null) {
            val type = selected.recapType.getAnalyticsName()
            analytics.logger.logEventWithParams("pt_social_share_view", "type" to type)
        }
    }

    fun onShareResult(type: RecapType, reason: RecapAnalytics.ShareFailReason?) {
        // Re-enables sharing whatever the outcome, undoing the disable in onShareButtonClicked.
        _shareEnabled.mutableLiveData.postValue(true)
        // A null reason means the share succeeded. A non-null reason logs the failure event with
        // that reason's value.
        if (reason == null) {
            analytics.tracker.logEventWithParams(
                "pt_shared_social",
                "method" to RecapAnalytics.Method.Generic.value,
                "type" to type.getAnalyticsName(),
            )
        } else {
            analytics.tracker.logEventWithParams(
                "pt_social_share_failed",
                "method" to RecapAnalytics.Method.Generic.value,
                "type" to type.getAnalyticsName(),
                "reason" to reason.value,
            )
        }
    }

    override fun onCleared() {
        // Stops the pending load before the base class clears its own state.
        disposable?.dispose()
        super.onCleared()
    }
}

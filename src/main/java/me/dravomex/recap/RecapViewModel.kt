package me.dravomex.recap

import app.icons.StringIds

import app.logging.Logger

import app.strings.StringDescFactory

import auth.AuthManager

import app.disposables.Disposable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.readOnly

import me.dravomex.extensions.updateBy

import me.dravomex.network.model.RecapInfo
import me.dravomex.network.model.RecapInfoResponse
import me.dravomex.network.model.RecapType

import me.dravomex.profile.ProfileManager

import me.dravomex.repository.StatefulData

import me.dravomex.viewmodel.BaseStatefulDataViewModel

import reactive.asFlow
import reactive.collectWith
import reactive.onStart

import recognition.toStateLiveData

import threading.mainExecutor

class RecapViewModel(
    private val profileManager: ProfileManager,
    private val analytics: RecapAnalytics,
    authManager: AuthManager,
    logger: Logger,
) : BaseStatefulDataViewModel<RecapInfoResponse>(authManager, logger) {

    private var disposable: Disposable? = null

    override val viewModelTag: String = "RecapViewModel"

    override val isAuthRequired: Boolean = true

    /**
     * A null response and a null or empty recap list both count as empty and lead to the empty
     * state.
     */
    override fun isEmptyResponse(response: RecapInfoResponse?): Boolean {
        val recaps = response?.recaps
        return recaps == null || recaps.isEmpty()
    }

    /**
     * Reloads after sign-in or sign-out, since recaps belong to the current account.
     */
    override fun onAuthStateChanged() {
        loadRecapInfo()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        events.dispatchEvent { onAuthenticationRequired() }
    }

    override fun onDataLoaded(response: RecapInfoResponse) {
        recapInfos.value = response.recaps
    }

    override fun onEmptyResponseMainButtonClicked() {
        events.dispatchEvent { finish() }
    }

    override fun onRetry() {
        loadRecapInfo()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.showEmptyState(
            title = StringDescFactory.fromResource(StringIds.recapAuthTitle),
            description = StringDescFactory.fromResource(StringIds.recapAuthDescription),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.showEmptyState(
            title = StringDescFactory.fromResource(StringIds.recapEmptyTitle),
            description = StringDescFactory.fromResource(StringIds.recapEmptyDescription),
        )
    }

    interface RecapEvents {
        fun onShare(shareUrl: String, type: RecapType)

        fun onAuthenticationRequired()

        fun finish()
    }

    /**
     * Events are delivered on the main executor.
     */
    val events: EventsDispatcher<RecapEvents> = EventsDispatcher(mainExecutor())

    val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)

    val recapInfos: MutableLiveData<List<RecapInfo>?> = MutableLiveData(null)

    private val _shareEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val shareEnabled: LiveData<Boolean> = _shareEnabled.readOnly()

    /**
     * Starts as ResourceEmpty, so the onStart check below triggers the first load when
     * observableResponse is first subscribed.
     */
    private val responseState = BehaviorSubject<StatefulData<RecapInfoResponse>>(StatefulData.ResourceEmpty)
    var observableResponse: LiveData<StatefulData<RecapInfoResponse>> = responseState.asFlow()
        // Starts loading on subscription while nothing has been loaded yet
        .onStart { if (responseState.value is StatefulData.ResourceEmpty) loadRecapInfo() }
        .collectWith(::onDataStateChanged)
        .toStateLiveData()

    private fun loadRecapInfo() {
        // Disposing the previous load first means only the newest request stays subscribed to
        // responseState after a retry or auth change.
        disposable?.dispose()
        disposable = responseState.updateBy(
            profileManager.getRepository(0).loadRecapInfo()
        )
    }

    fun logShareView() {
        // Nothing is logged while no recaps are loaded or the selected recap has no type.
        val selected = recapInfos.value?.get(selectedIndex.value)
        if (selected?.recapType != null) {
            val type = selected.recapType.getAnalyticsName()
            analytics.logger.logEvent("pt_social_share_view", "type" to type)
        }
    }

    fun onShareResult(type: RecapType, reason: RecapAnalytics.ShareFailReason?) {
        // Sharing is re-enabled after every result, whether it succeeded or failed.
        _shareEnabled.postValue(true)
        // A null reason means the share succeeded.
        if (reason == null) {
            analytics.tracker.logEventWithParams(
                "pt_shared_social",
                "method" to RecapAnalytics.Method.Generic.getValue(),
                "type" to type.getAnalyticsName(),
            )
        } else {
            analytics.tracker.logEventWithParams(
                "pt_social_share_failed",
                "method" to RecapAnalytics.Method.Generic.getValue(),
                "type" to type.getAnalyticsName(),
                "reason" to reason.getValue(),
            )
        }
    }

    override fun onCleared() {
        // Stops any in-flight load before the base class clears.
        disposable?.dispose()
        super.onCleared()
    }
}

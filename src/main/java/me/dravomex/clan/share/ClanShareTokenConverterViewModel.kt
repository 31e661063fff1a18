/*
 * Converts a clan share token into a clan id through the clan repository and exposes the result as
 * stateful data. dataState holds the current Resource; convertToken cancels any earlier request
 * and feeds the repository result into it, and observableResponse starts a conversion on
 * subscription and passes each value to onStatefulDataChanged. A response with a clanId sends
 * openClanInfo, while a null clanId counts as empty and shows an empty screen whose button
 * finishes. Retry and auth changes rerun the conversion, and onCleared disposes the last request.
 */
package me.dravomex.clan.share

import auth.AuthManager
import app.clan.ClanStore as ClanManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.Disposable
import app.logging.Logger2
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.ClanShareTokenConvertResponse
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.StringResolver
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import recognition.toStateLiveData
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.icons.StringIds
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class ClanShareTokenConverterViewModel(
    private val token: String,
    private val clanManager: ClanManager,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<ClanShareTokenConvertResponse>(authManager, logger) {

    override val tag = "ClanShareTokenConverter"

    /**
     * No login is required, so the conversion also runs for signed-out users.
     */
    override fun isAuthRequired() = false

    /**
     * Handle to the conversion in flight, replaced on each convertToken call.
     */
    private var disposable: Disposable? = null

    override fun isEmptyResponse(data: ClanShareTokenConvertResponse) = data.clanId == null

    override fun onAuthStateChanged() {
        convertToken()
    }

    /**
     * Events are delivered through an executor on the main looper.
     */
    val events = EventsDispatcher<NavigationEvents>(createExecutorOnMainLooper())

    /**
     * Starts as ResourceEmpty until the first conversion writes a result.
     */
    val dataState: ObservableValue<Resource<ClanShareTokenConvertResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)

    override fun onDataLoaded(data: ClanShareTokenConvertResponse) {
        // A null clanId dispatches nothing here; isEmptyResponse already routes that case to
        // onEmptyResponse.
        data.clanId?.let { events.dispatchEvent { openClanInfo(clanId = it) } }
    }

    override fun onRetry() {
        convertToken()
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.emptyTokenTitle),
            warningMessage = StringResolver.resource(StringIds.emptyTokenMessage),
            mainButtonClick = { events.dispatchEvent { finish() } }
        )
    }

    // Starts the conversion when the stream gets collected
    val observableResponse = dataState.doOnBeforeSubscribe { convertToken() }
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    interface NavigationEvents {
        fun openClanInfo(clanId: String)
        fun finish()
    }

    fun convertToken() {
        disposable?.dispose()
        // Disposing first keeps only one conversion writing into dataState; a retry while a
        // request is still pending drops the older one.
        disposable = dataState.updateBy(
            clanManager.repository.convertClanToken(token)
        )
    }
}

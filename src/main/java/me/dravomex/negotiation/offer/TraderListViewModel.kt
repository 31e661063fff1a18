/*
 * Holds the trader list state for one screen and sends user actions back to a listener. Responses
 * come from the negotiation manager's shared traderListState. responseFlow wraps that state so the
 * first subscription triggers a load when nothing is loaded yet. Each value passes through
 * onStatefulDataChanged, which copies loaded offers into traders and hands the resource to the
 * base class. The base class calls the override hooks to show auth-required or empty screens,
 * retry and react to auth changes. Clicks from items and empty screens reach the listener through
 * eventsDispatcher.
 */
package me.dravomex.negotiation.offer

import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.disposable.plusAssign
import recognition.toStateLiveData
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.updateBy
import me.dravomex.negotiation.NegotiationManager
import me.dravomex.negotiation.TradeContextLoadTraderList1
import me.dravomex.network.model.TraderItem
import me.dravomex.network.model.TraderListResponse
import me.dravomex.network.model.UserPreview
import me.dravomex.repository.DataState
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import app.navdirections.TraderItemViewModel
import alert.support.DateFormatting as DateUtils
import app.icons.DrawableIds
import app.icons.StringIds
import app.resource.Resource
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class TraderListViewModel(
    authManager: AuthManager,
    logger: Logger,
    dateUtils: DateUtils,
    private val negotiationManager: NegotiationManager,
    featureFlags: FeatureFlags
) : BaseStatefulDataViewModel<TraderListResponse>(authManager, logger) {
    override val tag = "TraderListViewModel"
    val pullToRefreshEnabled: Boolean = true

    /**
     * Events run on the main looper executor, so listener callbacks can safely act on views.
     */
    internal val eventsDispatcher = EventsDispatcher<EventsListener>(createExecutorOnMainLooper())
    interface EventsListener {
        fun onTraderItemClicked(item: TraderItem)
        fun onTraderItemUserClicked(preview: UserPreview)

        fun onAuthenticationRequired()
        fun onEmptyResponseAction()
    }

    /**
     * Null means no list has loaded yet. Only loaded responses overwrite this value, so loading
     * and error states keep the last list shown.
     */
    private val tradersFlow = MutableObservableData<List<TraderItem>?>(null)
    val traders: ObservableData<List<TraderItem>?> = tradersFlow
    /**
     * Each call creates a new item view model wired to this view model's click handlers, so item
     * clicks travel through eventsDispatcher.
     */
    val itemFactory = { TraderItemViewModel(::onTraderItemUserClicked, ::onTraderItemClicked, dateUtils, featureFlags, logger) }

    // Loads the list on the first subscription if nothing was loaded yet
    val responseFlow: ObservableData<Resource<TraderListResponse>> = negotiationManager.traderListState
        .doOnBeforeSubscribe { if (BrideNorUtilsKt.toDataState(responseFlow.value) == DataState.STATE_NOT_INITIALIZED) loadTraderList() }
        .doOnBeforeNext { onStatefulDataChanged(it) }
        .toStateLiveData()

    /**
     * Any auth change reloads the list, for example after signing in from the auth-required
     * screen.
     */
    override fun onAuthStateChanged() {
        loadTraderList()
    }

    /**
     * Uses the same header image as the empty-response screen but shows different text and a
     * sign-in button.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.traderListEmpty,
            warningMessage = StringIds.traderListAuthRequired.desc(),
            mainButtonTitle = StringIds.traderListAuthButton.desc()
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.traderListEmpty,
            warningMessage = StringIds.traderListEmpty.desc(),
            mainButtonTitle = StringIds.traderListEmptyButton.desc()
        )
    }

    /**
     * Inside the lambda the receiver is the listener, so this calls the listener's method, not
     * this view model's method.
     */
    override fun onSignInClicked() = eventsDispatcher.dispatchEvent { onAuthenticationRequired() }
    /**
     * Same pattern: the call inside the lambda goes to the listener's onEmptyResponseAction, so
     * there is no recursion.
     */
    override fun onEmptyResponseAction() = eventsDispatcher.dispatchEvent { onEmptyResponseAction() }
    override fun onRetry() = loadTraderList()
    override fun isAuthRequired() = true
    /**
     * A null offers field and an empty list both count as empty, so offers = [] shows the
     * empty-response screen.
     */
    override fun isEmptyResponse(data: TraderListResponse) = data?.offers.isNullOrEmpty()

    override fun onStatefulDataChanged(dataResponse: Resource<TraderListResponse>) {
        // Only a loaded state replaces traders. applyStatefulData still runs for every state,
        // including loading and errors.
        if (BrideNorUtilsKt.toDataState(dataResponse) == DataState.STATE_LOADED) {
            tradersFlow.value = BrideNorUtilsKt.getValueOrNull(dataResponse)?.offers
        }

        applyStatefulData(dataResponse)
    }

    /**
     * Logs the load, then builds a repository operation with TradeContextLoadTraderList1 as its
     * loader. updateBy pushes the operation's results into traderListState, the same source
     * responseFlow observes. The returned disposable is kept in the manager's disposables, not in
     * this view model.
     */
    fun loadTraderList() {
        val manager = negotiationManager
        manager.dataSource.info("NegotiationRepository", "Loading trade lists", null)
        val repository = manager.negotiationRepository
        val request = repository.state.operation(loadBy = TradeContextLoadTraderList1(repository))
        manager.disposables += manager.traderListState.updateBy(request)
    }

    /**
     * Passed as a function reference by itemFactory, and forwards avatar or name taps to the
     * listener.
     */
    fun onTraderItemUserClicked(userPreview: UserPreview) {
        eventsDispatcher.dispatchEvent { onTraderItemUserClicked(userPreview) }
    }

    /**
     * Passed as a function reference by itemFactory, and forwards whole-item taps to the listener.
     */
    fun onTraderItemClicked(traderItem: TraderItem) {
        eventsDispatcher.dispatchEvent { onTraderItemClicked(traderItem) }
    }
}

/*
 * Loads friendship tracker plans for trackerType and an optional trackerId from
 * friendshipManager's repository into an atomic response holder, and exposes that holder as live
 * state that starts a load on first subscription if nothing has been loaded yet. The base-class
 * callbacks handle each response state: loaded plans go into plans, while an empty result or a
 * sign-in requirement shows the empty screen. Item view models made by the factory are kept in a
 * list, so a click on one item can update every item and set selectedPlan. loadPlans always
 * disposes the previous subscription before starting a new one, and onCleared disposes the last
 * one.
 */
package me.dravomex.friendship.tracker

import androidx.lifecycle.MutableLiveData
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import app.logging.Logger2
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.updateBy
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlansResponse
import me.dravomex.network.model.FriendshipTrackerType
import app.resource.Resource as StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.ObservableData
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.icons.DrawableIds
import app.icons.StringIds
import app.disposables.b_2
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.friendship4.TrackerPlanItemViewModel
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2

/**
 * ViewModel for Tracker Plan Options fragment.
 */
class TrackerPlanOptionsViewModel(
    val trackerType: FriendshipTrackerType,
    val trackerId: Int?,
    authenticationManager: AuthManager,
    private val friendshipManager: FriendshipManager,
    @JvmField val analytics: FriendshipAnalytics,
    logger: Logger2,
) : BaseStatefulDataViewModel<FriendshipTrackerPlansResponse>(authenticationManager, logger) {

    /**
     * Listener callbacks delivered through eventsDispatcher; onSignInRequired comes from
     * onSignInClicked, and onPlanSelected can be sent with ContinueButtonClicked.
     */
    interface Events {
        fun onSignInRequired()
        fun onPlanSelected(plan: FriendshipTrackerPlan)
    }

    override val tag: String = TrackerPlanOptionsViewModel::class.java.simpleName
    /**
     * Events are executed on the main looper, so listener methods run on the main thread.
     */
    val eventsDispatcher = EventsDispatcher<Events>(createExecutorOnMainLooper())
    /**
     * Handle for the latest loadPlans request; it stays null until the first load.
     */
    private var subscription: b_2? = null

    private val mutablePlans = f_2<List<FriendshipTrackerPlan>?>(null)
    /**
     * Read-only view of mutablePlans; null until the first loaded response, then replaced by each
     * later one.
     */
    val plans: d_2<List<FriendshipTrackerPlan>?> = mutablePlans

    @JvmField val selectedPlan = MutableObservableData<FriendshipTrackerPlan?>(null)
    /**
     * Built from selectedPlan with ifNotNull, so it follows whether a plan has been chosen.
     */
    @JvmField val hasSelectedPlan = selectedPlan.ifNotNull()

    override fun isAuthRequired(): Boolean = false

    /**
     * Starts as ResourceEmpty, the state observableResponse checks on subscribe to decide whether
     * to load.
     */
    private val responseDataSource: ObservableValue<StatefulData<FriendshipTrackerPlansResponse>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    private val itemViewModels = mutableListOf<TrackerPlanItemViewModel>()
    /**
     * Each call creates an item view model and remembers it. A click on a plan sets isLoadingState
     * to true only on items whose rankState equals the plan's id, and to false on all others. For
     * example, with rankState 1, 2 and 3, clicking plan id 2 marks only the second item. The plan
     * is then written into selectedPlan through its MutableLiveData.
     */
    val itemViewModelFactory: () -> TrackerPlanItemViewModel = {
        val viewModel = TrackerPlanItemViewModel { plan ->
            itemViewModels.forEach { it.isLoadingState.value = it.rankState.value == plan.id }

            (selectedPlan.liveData as MutableLiveData<FriendshipTrackerPlan?>).value = plan
        }

        itemViewModels.add(viewModel)
        viewModel
    }

    override fun onAuthStateChanged() {
        // Any auth change reloads the plans, whatever the new state is.
        loadPlans()
    }

    override fun onSignInClicked() {
        eventsDispatcher.dispatchEvent { onSignInRequired() }
    }

    // Loads the plans when the response is first observed while nothing has been loaded yet
    private val observableResponse: ObservableData<StatefulData<FriendshipTrackerPlansResponse>> =
        responseDataSource.doOnBeforeSubscribe {
                // The lambda runs at subscribe time, after this property has been assigned, so the
                // self-reference reads the built value. Only ResourceEmpty triggers a load, so
                // subscribing again after data or an error does not refetch.
                if (observableResponse.value is StatefulData.ResourceEmpty) {
                    loadPlans()
                }
            }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    fun getObservableResponse(): d_2<StatefulData<FriendshipTrackerPlansResponse>> = observableResponse

    //region State management

    override fun onDataLoaded(data: FriendshipTrackerPlansResponse) {
        // Each loaded response replaces the whole plans list.
        mutablePlans.value = data.plans
    }

    override fun isEmptyResponse(data: FriendshipTrackerPlansResponse): Boolean {
        // A null plans list and an empty one are both treated as an empty response.
        return data?.plans.isNullOrEmpty()
    }

    override fun onRetry() {
        loadPlans()
    }

    override fun onAuthRequired() {
        // Shows the sign-in prompt image and title with a sign-in button.
        emptyScreenViewModel.show(
            headerImage = DrawableIds.authenticationRequired,
            headerMessage = StringResolver.resource(StringIds.authenticationRequiredTitle),
            mainButtonTitle = StringResolver.resource(StringIds.signIn)
        )
    }

    override fun onEmptyResponse() {
        // The empty screen offers retry, and onEmptyResponseAction runs loadPlans again.
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.trackerPlansEmptyTitle),
            mainButtonTitle = StringResolver.resource(StringIds.retry)
        )
    }

    override fun onEmptyResponseAction() {
        loadPlans()
    }

    //endregion

    override fun onCleared() {
        // Disposes the pending load before base cleanup, so no request outlives the view model.
        subscription?.dispose()
        super.onCleared()
    }

    fun loadPlans() {
        // Only the newest request stays subscribed, so repeated calls do not run parallel loads
        // into responseDataSource.
        subscription?.dispose()
        subscription = responseDataSource.updateBy(
            friendshipManager.repository.loadFriendshipTrackerPlans(trackerType, trackerId)
        )
    }

    /**
     * Callable event that can be passed to the dispatcher; it captures the plan when constructed
     * and hands it to onPlanSelected when invoked.
     */
    class ContinueButtonClicked(private val selectedPlan: FriendshipTrackerPlan) : (Events) -> Unit {
        override fun invoke(events: Events) {
            events.onPlanSelected(selectedPlan)
        }
    }
}

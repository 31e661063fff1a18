package me.dravomex.friendship.tracker

import androidx.lifecycle.MutableLiveData
import authentication.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import emptystate.setEmptyState
import recognition.h_2
import h3.p0_2
import app.logging.Logger2
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.updateBy
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlansResponse
import me.dravomex.network.model.FriendshipTrackerType
import me.dravomex.repository.StatefulData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.d_2
import app.observable.f_2
import app.observable.g_2
import app.icons.DrawableIds
import app.icons.StringIds
import app.disposables.b_2
import app.friendship4.TrackerPlanItemViewModel
import u0.q_2
import u0.s1_2
import u0.v_2

/**
 * ViewModel for Tracker Plan Options fragment.
 */
class TrackerPlanOptionsViewModel(
    val trackerType: FriendshipTrackerType,
    val trackerId: Int?,
    authenticationManager: AuthManager,
    private val friendshipManager: FriendshipManager,
    val analytics: FriendshipAnalytics,
    logger: Logger2,
) : BaseStatefulDataViewModel<FriendshipTrackerPlansResponse>(authenticationManager, logger) {

    interface Events {
        fun onSignInRequired()
        fun onPlanSelected(plan: FriendshipTrackerPlan)
    }

    override val tag: String = TrackerPlanOptionsViewModel::class.java.simpleName
    val eventsDispatcher = EventsDispatcher<Events>(createExecutorOnMainLooper())
    private var subscription: b_2? = null

    private val mutablePlans = f_2<List<FriendshipTrackerPlan>?>(null)
    val plans: d_2<List<FriendshipTrackerPlan>?> = mutablePlans

    val selectedPlan = f_2<FriendshipTrackerPlan?>(null)
    val hasSelectedPlan = selectedPlan.ifNotNull()

    override val shouldAuthenticate: Boolean = false

    private val responseDataSource: y0.a_2<StatefulData<FriendshipTrackerPlansResponse>> =
        y0.b_2(StatefulData.ResourceEmpty)

    private val itemViewModels = mutableListOf<TrackerPlanItemViewModel>()
    /**
     * Every item view model made here stays in itemViewModels for the life of this view model, so
     * a selection can reach all items. The list is never cleared. On selection, isLoadingState
     * gets true only for the item whose rankState equals the chosen planId and false for every
     * other item. Then selectedPlan is set to that plan.
     */
    val itemViewModelFactory: () -> TrackerPlanItemViewModel = {
        val viewModel = TrackerPlanItemViewModel { plan ->
            itemViewModels.forEach { it.isLoadingState.f(it.rankState.b() == plan.planId) }

            (selectedPlan.a as MutableLiveData<FriendshipTrackerPlan?>).value = plan
        }

        itemViewModels.add(viewModel)
        viewModel
    }

    override fun onAuthStateChanged() {
        loadPlans()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        eventsDispatcher.dispatchEvent { onSignInRequired() }
    }

    // Loads the plans when the response is first observed while nothing has been loaded yet
    private val observableResponse: d_2<StatefulData<FriendshipTrackerPlansResponse>> = h_2.v(
        q_2.b(
            v_2({ _: b_2 ->
                if (observableResponse.b() is StatefulData.ResourceEmpty) {
                    // Retry, empty-response and auth-change paths call loadPlans directly and skip
                    // this ResourceEmpty check.
                    loadPlans()
                }
            }, s1_2.a(responseDataSource)),
            ::onDataStateChanged
        )
    )

    fun getObservableResponse(): d_2<StatefulData<FriendshipTrackerPlansResponse>> = observableResponse

    //region State management

    override fun onDataLoaded(data: FriendshipTrackerPlansResponse) {
        mutablePlans.f(data.plans)
    }

    override fun isEmptyResponse(data: FriendshipTrackerPlansResponse?): Boolean {
        // A null response, null plans and an empty list all count as empty.
        return data?.plans.isNullOrEmpty()
    }

    override fun onRetryClick() {
        loadPlans()
    }

    override fun onAuthenticationRequired() {
        emptyScreenViewModel.setEmptyState(
            drawableId = DrawableIds.authenticationRequired,
            titleText = g_2.i(StringIds.authenticationRequiredTitle),
            buttonText = g_2.i(StringIds.signIn)
        )
    }

    override fun onEmptyResponseReceived() {
        emptyScreenViewModel.setEmptyState(
            titleText = g_2.i(StringIds.trackerPlansEmptyTitle),
            buttonText = g_2.i(StringIds.retry)
        )
    }

    override fun onEmptyResponseButtonClick() {
        loadPlans()
    }

    //endregion

    override fun onCleared() {
        // Stops any in-flight load before teardown so it no longer updates this view model.
        subscription?.dispose()
        super.onCleared()
    }

    /**
     * Disposing the previous subscription first means only the latest request updates
     * responseDataSource, so an older, slower response cannot overwrite a newer one.
     */
    fun loadPlans() {
        subscription?.dispose()
        subscription = responseDataSource.updateBy(
            friendshipManager.repository.loadFriendshipTrackerPlans(trackerType, trackerId)
        )
    }

    /**
     * The plan is captured when the event is built, so a later change to selectedPlan does not
     * change what is delivered.
     */
    class ContinueButtonClicked(private val selectedPlan: FriendshipTrackerPlan) : (Events) -> Unit {
        override fun invoke(events: Events) {
            events.onPlanSelected(selectedPlan)
        }
    }
}

/*
 * Shows a sheet where the user picks a friendship tracker plan. The view model is built from the
 * "params" fragment argument, and its plan list is shown below a fixed header in one RecyclerView
 * through a ConcatAdapter. Once the view model exists, its responses, events and plans are bound
 * to this fragment. Plan selection and sign-in-required events go to the parent fragment, which
 * must implement InteractionListener.
 */
package me.dravomex.friendship.tracker

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import app.core2.AppState
import app.databinding.RecyclerListBinding as RecyclerListBinding3
import app.databinding.TrackerPlanOptionsBinding
import dev.icerock.moko.mvvm.utils.bind
import app.friendship4.PlanSelectorParams
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.network.model.FriendshipTrackerPlan
import me.pokemate.R
import alert.support.AndroidLogger
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.LayoutBindingAdapter
import app.viewmodel.ScopedViewModel

class CreateFriendshipTrackerPlanSelectorFragment :
    BaseStatefulDataSheetFragment<
        TrackerPlanOptionsViewModel,
        TrackerPlanOptionsBinding,
        RecyclerListBinding3,
    >(),
    TrackerPlanOptionsViewModel.Events {
    /**
     * The parent fragment must implement this. The casts in onSignInRequired and onPlanSelected
     * fail at runtime if it does not.
     */
    interface InteractionListener {
        fun onPlanSelected(plan: FriendshipTrackerPlan)
        fun onBack()
    }

    override fun getViewModelClass(): Class<TrackerPlanOptionsViewModel> =
        TrackerPlanOptionsViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_create_friendship_tracker_plan_selector

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_no_divider
    private val planItemLayoutId = R.layout.item_friendship_tracker_plan

    /**
     * This is read on first use, in createViewModel. The !! throws if the "params" argument is
     * missing.
     */
    private val params by lazy {
        requireArguments().getParcelable<PlanSelectorParams>("params")!!
    }

    private val planHeaderAdapter by lazy {
        LayoutBindingAdapter(R.layout.item_friendship_tracker_plan_header)
    }

    /**
     * Every plan uses the same item layout. Item view models come from
     * viewModel.itemViewModelFactory, read the first time this adapter is touched, so the view
     * model must already exist by then.
     */
    private val planListAdapter by lazy {
        BindingRecyclerAdapter(
            this,
            { _: FriendshipTrackerPlan -> planItemLayoutId },
            viewModel.itemViewModelFactory,
        )
    }

    /**
     * The header adapter comes first, so the header row sits above the plan rows in the same list.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            planHeaderAdapter,
            planListAdapter,
        )
    }

    override fun createViewModel(): ScopedViewModel =
        TrackerPlanOptionsViewModel(
            trackerType = params.trackerType,
            trackerId = params.interactionDay,
            authenticationManager = AuthModule.authManager,
            friendshipManager = FriendshipModule.friendshipManager,
            analytics = FriendshipModule.createFriendshipAnalytics(),
            // The flag adds the local logger in front of the Firebase one
            logger = if (AppState.isDebug) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
        )

    override fun onViewModelReady() {
        // Binding with this fragment as lifecycle owner ties each subscription to its lifecycle.
        // The events dispatcher then calls this fragment's Events methods.
        viewModel.getObservableResponse().subscribe(this)
        viewModel.eventsDispatcher.bind(this, this)

        // Each emitted list replaces the plan rows through submitList. The header adapter is left
        // untouched.
        viewModel.plans.bind(this) { items ->
            planListAdapter.submitList(items)
        }
    }

    override fun onContentBindingReady() {
        // The adapter is attached only once the content binding exists. Before that, the recycler
        // view is not available.
        contentBinding.recyclerView.adapter = concatAdapter
    }

    /**
     * When sign-in is required, the sheet does not handle it here. It asks the parent to go back
     * instead.
     */
    override fun onSignInRequired() {
        (parentFragment as InteractionListener).onBack()
    }

    override fun onPlanSelected(plan: FriendshipTrackerPlan) {
        (parentFragment as InteractionListener).onPlanSelected(plan)
    }
}

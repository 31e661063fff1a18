/*
 * Shows two lists of friendship requests in one RecyclerView: requests waiting for this user's
 * answer, and requests this user sent that are still unanswered. Each list has a title row, and a
 * fixed-height toggle row sits between the two lists. createViewModel builds the view model from
 * module singletons and a logger. onViewModelReady then feeds the view model's title and list
 * observables into lazily created adapters, and onContentBindingReady joins those same adapter
 * instances in a ConcatAdapter. The view model's events come back to this fragment, which handles
 * navigation, toasts, dialogs and the empty state.
 */
package me.dravomex.friendship.request

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import alert.support.AndroidLogger
import alert.support.DialogDefinition as ErrorMessage
import app.databinding.RecyclerListBinding as RecyclerBinding
import app.databinding.StatefulDataBinding
import dev.icerock.moko.mvvm.utils.bind
import app.core2.AppState
import app.ui.common.navigateFragmentSafely
import app.ui.common.showDialog
import app.ui.common.showToast
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import text.StringDesc
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.TextListAdapter
import app.ui2.ToggleListAdapter
import app.util.dpToPixels

class FriendshipRequestsFragment : BaseStatefulDataSheetFragment<FriendshipRequestsViewModel, StatefulDataBinding, RecyclerBinding>(),
    FriendshipRequestsViewModel.FriendshipRequestsViewModelEvents {

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_full_divider
    override fun getViewModelClass() = FriendshipRequestsViewModel::class.java

    /**
     * Each title adapter shows at most one row. Because it is lazy, the instance updated in
     * onViewModelReady is the same one placed in the ConcatAdapter.
     */
    private val pendingRequestsTitleAdapter by lazy { TextListAdapter() }
    private val waitingForResponseTitleAdapter by lazy { TextListAdapter() }

    /**
     * The lazy block reads a factory from viewModel, so the first access must happen after the
     * view model exists. The layout lambda returns the same layout for every item.
     */
    private val pendingRequestsAdapter by lazy {
        BindingRecyclerAdapter(this,  { R.layout.item_friendship_request_pending }, viewModel.pendingFriendshipRequestViewModelFactory)
    }
    private val waitingForResponseRequestsAdapter by lazy {
        BindingRecyclerAdapter(this,  { R.layout.item_friendship_request_waiting_for_response }, viewModel.waitingForResponseFriendshipRequestViewModelFactory)
    }

    override fun openRequestDetails(trainerId: Int) {
        navigateFragmentSafely(ToProfileDirections(trainerId))
    }

    override fun showMessage(message: StringDesc) {
        // If the fragment is detached, the message is dropped rather than shown later.
        val ctx = context ?: return
        showToast(message, ctx)
    }

    override fun createViewModel(): ScopedViewModel {
        val friendshipManager = FriendshipModule.friendshipManager
        val authManager = AuthModule.authManager
        // On first launch, log output goes to AndroidLogger and to a nested dispatcher around
        // crashlytics; on later launches it goes to crashlytics only.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(
                MPFirebaseMultiPlatformModule.crashlytics
            )
        }
        return FriendshipRequestsViewModel(friendshipManager, FriendshipModule.createFriendshipAnalytics(), ConfigModule.featureFlags, authManager, logger)
    }

    override fun showAuthenticationRequiredScreen() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun showDialog(errorMessage: ErrorMessage) {
        val ctx = context ?: return
        showDialog(errorMessage, ctx)
    }

    override fun onViewModelReady() {
        viewModel.observableResponse.subscribe(this)
        // Routes view-model events to this fragment's callbacks for as long as this fragment is
        // the lifecycle owner.
        viewModel.events.bind(this, this)

        viewModel.pendingRequestsTitle.bind(this) {
            with(pendingRequestsTitleAdapter) {
                // The title is wrapped once, stored as the adapter's item and submitted as a
                // one-element list, so a new title replaces the row instead of adding one.
                TextListAdapter.Item(it).let {
                    item = it
                    submitList(listOf(it))
                }
            }
        }
        viewModel.pendingRequestsState.bind(this) {
            with(pendingRequestsAdapter) {
                // Each emission replaces the whole pending list.
                submitList(it)
            }
        }

        viewModel.waitingForResponseTitle.bind(this) {
            with(waitingForResponseTitleAdapter) {
                TextListAdapter.Item(it).let {
                    item = it
                    submitList(listOf(it))
                }
            }
        }
        viewModel.waitingRequestsState.bind(this) {
            with(waitingForResponseRequestsAdapter) {
                submitList(it)
            }
        }
    }

    override fun onContentBindingReady() {
        // If the fragment is not attached, no adapter is set and the list stays empty.
        val ctx = context ?: return
        // The argument order is the on-screen order: pending title, pending items, toggle row (48
        // dp converted to pixels), waiting title, waiting items.
        val adapter = ConcatAdapter(
            pendingRequestsTitleAdapter,
            pendingRequestsAdapter,
            ToggleListAdapter(48.dpToPixels(ctx)),
            waitingForResponseTitleAdapter,
            waitingForResponseRequestsAdapter
        )
        contentBinding.recyclerView.adapter = adapter
    }

    /**
     * This only has an effect when the parent fragment implements EmptyResponseListener; otherwise
     * the call does nothing.
     */
    override fun showEmptyResponseScreen() {
        (parentFragment as? EmptyResponseListener)?.showEmptyResponseScreen()
    }

    /**
     * Implemented by the parent fragment so that it can replace this list with its empty-state
     * screen.
     */
    interface EmptyResponseListener {
        fun showEmptyResponseScreen()
    }

    /** Marks the hosting tab, which reloads the requests itself each time it starts. */
    interface RefreshListener
}

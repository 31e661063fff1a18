package me.dravomex.friendship.request

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import alert.support.AndroidLogger
import core.ErrorMessage
import databinding.RecyclerListBinding as RecyclerBinding
import databinding.StatefulDataBinding
import dev.icerock.moko.mvvm.utils.a
import app.core2.AppState
import fragments.navigateFragmentSafely
import fragments.showDialog
import fragments.showToast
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
import util.dpToPixels

/**
 * Bottom sheet listing pending requests, then requests waiting for a response, each section under
 * its own title row.
 */
class FriendshipRequestsFragment : BaseStatefulDataSheetFragment<FriendshipRequestsViewModel, StatefulDataBinding, RecyclerBinding>(),
    FriendshipRequestsViewModel.FriendshipRequestsViewModelEvents {

    @LayoutRes
    override val contentLayoutId: Int = R.layout.bound_recycler_view_full_divider
    override val viewModelClass = FriendshipRequestsViewModel::class.java

    private val pendingRequestsTitleAdapter by lazy { TextListAdapter() }
    private val waitingForResponseTitleAdapter by lazy { TextListAdapter() }

    /**
     * Lazy, so viewModel.pendingViewModelFactory is read on first use rather than when the
     * fragment is constructed.
     */
    private val pendingRequestsAdapter by lazy {
        BindingRecyclerAdapter(this,  { R.layout.item_friendship_request_pending }, viewModel.pendingViewModelFactory)
    }
    private val waitingForResponseRequestsAdapter by lazy {
        BindingRecyclerAdapter(this,  { R.layout.item_friendship_request_waiting_for_response }, viewModel.waitingViewModelFactory)
    }

    override fun openRequestDetails(trainerId: Int) {
        navigateFragmentSafely(ToProfileDirections(trainerId))
    }

    override fun showMessage(message: StringDesc) {
        // Without a context, for example once detached, the message is dropped.
        val ctx = context ?: return
        showToast(message, ctx)
    }

    override fun createViewModel(): ScopedViewModel {
        val friendshipManager = FriendshipModule.friendshipManager
        val authManager = AuthModule.authManager
        // On first launch, logs go to the Android log as well as Crashlytics. Otherwise they go
        // only to Crashlytics.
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
        viewModel.responseState.subscribe(this)
        viewModel.events.observe(this, this)

        viewModel.pendingTitle.a(this) {
            with(pendingRequestsTitleAdapter) {
                // The title section always holds exactly one row, replaced on every new title.
                TextListAdapter.TextItem(it).let {
                    item = it
                    submitList(listOf(it))
                }
            }
        }
        viewModel.pendingRequestsState.a(this) {
            with(pendingRequestsAdapter) {
                submitList(it)
            }
        }

        viewModel.waitingTitle.a(this) {
            with(waitingForResponseTitleAdapter) {
                TextListAdapter.TextItem(it).let {
                    item = it
                    submitList(listOf(it))
                }
            }
        }
        viewModel.waitingRequestsState.a(this) {
            with(waitingForResponseRequestsAdapter) {
                submitList(it)
            }
        }
    }

    override fun onContentBindingReady() {
        // Without a context no adapter is attached, so the list stays empty.
        val ctx = context ?: return
        // The adapter order is the screen order: pending title, pending rows, a toggle row built
        // with 48 dp in pixels, waiting title, waiting rows.
        val adapter = ConcatAdapter(
            pendingRequestsTitleAdapter,
            pendingRequestsAdapter,
            ToggleListAdapter(dpToPixels(48, ctx)),
            waitingForResponseTitleAdapter,
            waitingForResponseRequestsAdapter
        )
        contentBinding.recyclerView.adapter = adapter
    }

    /**
     * Only a parent that implements EmptyResponseListener is told. Under any other parent the call
     * does nothing.
     */
    override fun showEmptyResponseScreen() {
        (parentFragment as? EmptyResponseListener)?.showEmptyResponseScreen()
    }

    /**
     * Implemented by the hosting parent fragment so it can swap in its own empty-state screen.
     */
    interface EmptyResponseListener {
        fun showEmptyResponseScreen()
    }
}

/*
 * Shows the user's joined and pending clans as one scrolling list, built from seven section
 * adapters chained in a ConcatAdapter whose visibility and contents are driven by view-model
 * streams. The view model is created with clan, storage and auth dependencies plus a logger.
 * onViewModelReady then binds its events back to this fragment and feeds the joined and pending
 * lists and visibility flags into the adapters. onContentBindingReady attaches that adapter and a
 * divider decoration to the recycler view. Navigation args decide whether a toolbar and options
 * menu appear, and view-model events route to login, explore, create, clan info, channel screens
 * or a floating-window dialog.
 */
package me.dravomex.clan.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import app.core2.AppModeChecks
import app.core2.AppState
import databinding.RecyclerListBinding
import app.databinding.UserClanListBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbar
import app.ui.common.showToast
import app.icons.DrawableIds
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanModule
import me.dravomex.clan.info.ClanInfoViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.floatingwindow.FloatingWindowStarterDialogFragment
import me.dravomex.network.model.UserJoinedClanItem
import me.dravomex.network.model.UserPendingClanItem
import me.dravomex.view.DividerItemDecoration
import me.pokemate.R
import app.ui.ToAuthDirections
import app.nav.ToClanChannelDirections
import app.clan.channel.ToClanInfoDirections
import app.clan4.UserClanListFragmentArgs
import text.StringDesc
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter
import app.ui2.ToggleListAdapter
import app.util.dpToPixels
import app.util.findAdapterForPosition

class UserClanListFragment :
    BaseStatefulDataSheetFragment<UserClanListViewModel, UserClanListBinding, RecyclerListBinding>(),
    UserClanListViewModel.ViewEvents,
    FloatingWindowStarterDialogFragment.Callbacks {

    override fun getViewModelClass() = UserClanListViewModel::class.java
    override fun getLayoutId() = R.layout.fragment_user_clan_list
    override fun getContentLayoutId() = R.layout.bound_recycler_view_no_divider
    /**
     * Read lazily from the fragment arguments; both onCreate and onViewCreated use displayToolbar
     * from it, so the menu and the toolbar stay consistent.
     */
    private val navArgs by navArgs<UserClanListFragmentArgs>()

    private val exploreClansHeaderAdapter by lazy {
        ToggleBindingListAdapter(this, R.layout.view_user_clan_list_explore_header, { viewModel })
    }

    private val joinedClansHeaderAdapter by lazy {
        ToggleBindingListAdapter(this, R.layout.item_user_clan_list_joined_clans_header, { viewModel })
    }

    /**
     * The item view-model factory is read from viewModel on first access, so this adapter must not
     * be touched before the view model exists; the same holds for pendingClansAdapter.
     */
    private val joinedClansAdapter by lazy {
        BindingRecyclerAdapter(
            this,
            { _: UserJoinedClanItem -> R.layout.item_user_joined_clan },
            viewModel.userJoinedClanItemViewModelFactory
        )
    }

    private val joinedClansEmptyMessageAdapter by lazy {
        ToggleBindingListAdapter(this, R.layout.item_user_clan_list_empty_clans_message, { viewModel })
    }

    /**
     * A plain spacer 24dp tall, shown or hidden together with the pending section.
     */
    private val emptySpaceAdapter by lazy {
        ToggleListAdapter(24.dpToPixels(requireContext()))
    }

    private val pendingClansHeaderAdapter by lazy {
        ToggleBindingListAdapter(this, R.layout.item_user_clan_list_pending_clans_header, { viewModel })
    }

    private val pendingClansAdapter by lazy {
        BindingRecyclerAdapter(
            this,
            { _: UserPendingClanItem -> R.layout.item_user_pending_clan },
            viewModel.userPendingClanItemViewModelFactory
        )
    }

    /**
     * The argument order is the on-screen order: explore header, joined header, joined rows,
     * empty-joined message, spacer, pending header, pending rows.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            exploreClansHeaderAdapter,
            joinedClansHeaderAdapter,
            joinedClansAdapter,
            joinedClansEmptyMessageAdapter,
            emptySpaceAdapter,
            pendingClansHeaderAdapter,
            pendingClansAdapter
        )
    }

    /**
     * The predicate maps a global list position to the sub-adapter that owns it and returns true
     * only for the joined header, joined rows, pending header and pending rows. For example, if
     * the explore and joined headers each show one row, position 0 returns false and position 2,
     * the first joined clan, returns true.
     */
    private val itemDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            R.drawable.shape_divider_full,
            { position: Int ->
                when (concatAdapter.findAdapterForPosition(position)) {
                    joinedClansHeaderAdapter, joinedClansAdapter, pendingClansHeaderAdapter -> true
                    pendingClansAdapter -> true
                    else -> false
                }
            }
        )
    }

    /**
     * Debug builds nest a dispatcher so logs reach both the Android logger and Crashlytics; other
     * builds log only to Crashlytics.
     */
    override fun createViewModel() = UserClanListViewModel(
        ClanModule.clanManager,
        ClanModule.provideClanStorage(),
        AuthModule.authManager,
        if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override fun onViewModelReady() {
        // View-model events such as openLoginScreen or showMessage are delivered to the ViewEvents
        // methods implemented below.
        viewModel.events.bind(this, this)

        viewModel.joinedClans.bind(this) { joinedClanItems ->
            joinedClansAdapter.submitList(joinedClanItems)
        }

        // Null values are skipped. One flag drives both the pending header and the spacer above
        // it, so the gap appears only when the pending section does.
        viewModel.displayPendingClansTitle.bind(this) { hasPendingClans -> hasPendingClans ?: return@bind
            pendingClansHeaderAdapter.updateHasItems(hasPendingClans)
            emptySpaceAdapter.updateHasItems(hasPendingClans)
        }

        viewModel.pendingClans.bind(this) { pendingClanItems ->
            pendingClansAdapter.submitList(pendingClanItems)
        }

        // Null values are skipped, so the message keeps its last state until a non-null
        // value arrives.
        viewModel.displayEmptyJoinedClansMessage.bind(this) { hasItems -> hasItems ?: return@bind
            joinedClansEmptyMessageAdapter.updateHasItems(hasItems)
        }
    }

    override fun onContentBindingReady() {
        // The decoration's predicate resolves positions against the same concatAdapter that is set
        // as the adapter here, so the two must stay the same instance.
        contentBinding.recyclerView.addItemDecoration(itemDecoration)
        contentBinding.recyclerView.adapter = concatAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is requested only when a toolbar is shown, so none of the menu
        // callbacks below run otherwise.
        if (navArgs.displayToolbar) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_user_clan_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The home item is the toolbar back button enabled through setupToolbar.
            findNavController().navigateUp()
            true
        }
        R.id.action_show_as_floating_window -> {
            // The click is only forwarded; the view model decides whether to respond, for example
            // through showAsFloatingWindow.
            viewModel.onShowAsFloatingWindowButtonClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe calls tolerate a menu without this item; when present, it is visible only if
        // the user is logged in and the current app passes the support check.
        menu.findItem(R.id.action_show_as_floating_window)
            ?.setIcon(DrawableIds.bubble.drawableResId)
            ?.isVisible = AuthModule.authManager.isLoggedIn() && AppModeChecks.isSupportedApp(
                AppState.currentApp
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (navArgs.displayToolbar) {
            // displayBackButton controls whether the toolbar shows the up arrow that
            // onOptionsItemSelected handles as android.R.id.home.
            setupToolbar(binding.tbUserClanList.toolbar, navArgs.displayBackButton)
        } else {
            binding.tbUserClanList.toolbar.isVisible = false
        }
    }

    override fun openLoginScreen() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun openExploreClans() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_explore_clans))
    }

    override fun openCreateClanScreen() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_create_clan))
    }

    override fun showAsFloatingWindow() {
        // The dialog is shown on childFragmentManager so it belongs to this fragment, which
        // implements its Callbacks; the arguments name the fragment to host and pass no extra
        // arguments.
        val dialogFragment = FloatingWindowStarterDialogFragment()
        dialogFragment.arguments = bundleOf(
            "fragment_tag" to "user_last_messages",
            "fragment_args" to null
        )
        dialogFragment.show(childFragmentManager, FLOATING_WINDOW_FRAGMENT_TAG)
    }

    override fun onFloatingWindowStarted() {
        // Only touches the view model; nothing else happens here.
        viewModel
    }

    override fun onOverlayPermissionDenied() {
        // Permission denial is reported to the view model rather than handled here.
        viewModel.onFloatingWindowPermissionDenied()
    }

    override fun openPendingClan(clanId: String) {
        // Pending clans open the clan info screen with no value for the second argument and the
        // Other navigation source.
        navigateFragmentSafely(
            ToClanInfoDirections(
                clanId,
                null,
                ClanInfoViewModel.NavigationSource.Other
            )
        )
    }

    override fun openClanChannel(clanId: String, channelId: String) {
        navigateFragmentSafely(
            ToClanChannelDirections(
                clanId = clanId,
                channelId = channelId
            )
        )
    }

    override fun showMessage(message: StringDesc) {
        // When the fragment is detached, context is null and the message is dropped without a
        // toast.
        context?.let { showToast(message, it) }
    }

    companion object {

        /**
         * Tag under which the floating-window starter dialog is added to the child fragment
         * manager.
         */
        private const val FLOATING_WINDOW_FRAGMENT_TAG = "floating_window"
    }
}

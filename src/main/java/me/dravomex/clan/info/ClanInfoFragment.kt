/*
 * Shows one clan's details as a single RecyclerView that stacks six adapters through a
 * ConcatAdapter: header, join-requests title, join requests, a spacer, members title and members.
 * The view model is built from navigation args and module singletons. onViewModelReady then binds
 * its observable values to the adapters' lists and visibility toggles, and rebuilds the options
 * menu whenever membership changes. The fragment also implements the view model's ViewEvents, so
 * navigation, dialogs, toasts and the share chooser all run from events bound to this fragment.
 * The options menu is inflated only for members, and its leave item sends one of three events
 * depending on admin status and remaining members.
 */
package me.dravomex.clan.info

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import clan.ClanInfoArgs
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import alert.support.AndroidLogger
import dev.icerock.moko.resources.desc.StringDesc as UserMessage
import app.core2.AppState
import app.databinding.ClanInfoBinding3 as ClanInfoBinding
import databinding.RecyclerListBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import alert.support.DialogDefinition
import app.ui.common.showToast
import app.ui.common.navigateFragmentSafely as navigateTo
import app.ui.common.setupToolbarDefault as setupToolbar
import app.ui.common.showDialog
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.ClanJoinRequestItem
import me.dravomex.network.model.ClanMemberItem
import me.dravomex.view.DividerItemDecoration
import me.pokemate.R
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import app.icons.DrawableIds as Images
import resources.Strings
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.observable.StringResolver.resource as resourceText
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter
import app.ui2.ToggleListAdapter
import app.util.dpToPixels
import app.util.findAdapterForPosition
import me.dravomex.clan.info.OnLeaveClanActionClicked1 as DisbandAndLeave
import me.dravomex.clan.info.LeaveClanConfirmAction as LeaveAsNonAdmin
import me.dravomex.clan.info.LeaveClanNoticeAction as TransferAdminAndLeave

class ClanInfoFragment : BaseStatefulDataSheetFragment<
        ClanInfoViewModel,
        ClanInfoBinding,
        RecyclerListBinding>(), ClanInfoViewModel.ViewEvents {

    override fun getLayoutId(): Int = R.layout.fragment_clan_info
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_no_divider
    override fun getViewModelClass() = ClanInfoViewModel::class.java

    /**
     * Read from the fragment's arguments on first access through navArgs, which throws if the
     * fragment has no arguments.
     */
    val args: ClanInfoArgs by navArgs()

    override fun createViewModel(): ClanInfoViewModel {
        // A null navigationSource falls back to DeepLink.
        return ClanInfoViewModel(
            args.clanId,
            args.navigationSource ?: ClanInfoViewModel.NavigationSource.DeepLink,
            ClanModule.clanManager,
            ClanModule.createAnalytics(),
            MPFirebaseMultiPlatformModule.crashlytics,
            ConfigModule.featureFlags,
            AuthModule.authManager,
            if (AppState.isFirstLaunch) {
                // On first launch the dispatcher wraps an Android logger plus a nested Crashlytics
                // dispatcher; otherwise it logs only to Crashlytics.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    private val clanInfoHeaderAdapter by lazy {
        // The lambda hands the adapter the view model on demand rather than capturing it at
        // construction.
        ToggleBindingListAdapter(this, R.layout.view_clan_info_header, { viewModel })
    }

    private val joinRequestsTitleAdapter by lazy {
        ToggleBindingListAdapter(this, R.layout.item_clan_info_join_requests_header, { viewModel })
    }

    private val joinRequestsAdapter by lazy {
        // This reads viewModel's factory at creation, so the view model must exist before
        // concatAdapter or onViewModelReady first touch this property.
        BindingRecyclerAdapter<Any, clan.ClanJoinRequestViewModel>(
            this,
            { R.layout.item_clan_join_request },
            viewModel.clanJoinRequestItemViewModelFactory
        )
    }

    private val emptySpaceAdapter by lazy {
        // A 24dp spacer row; requireContext throws if this is first touched while the fragment is
        // detached.
        ToggleListAdapter(24.dpToPixels(requireContext()))
    }

    private val clanMembersTitleAdapter by lazy {
        ToggleBindingListAdapter(this, R.layout.item_clan_info_members_header, { viewModel })
    }

    private val clanMembersAdapter by lazy {
        BindingRecyclerAdapter<Any, clan.ClanMemberViewModel>(
            this,
            { R.layout.item_clan_member },
            viewModel.clanMemberItemFactory
        )
    }

    private val concatAdapter by lazy {
        // The argument order is the on-screen order, and itemDecoration compares against these
        // same instances by identity.
        ConcatAdapter(
            clanInfoHeaderAdapter,
            joinRequestsTitleAdapter,
            joinRequestsAdapter,
            emptySpaceAdapter,
            clanMembersTitleAdapter,
            clanMembersAdapter
        )
    }

    // Dividers are drawn only for rows of the join request and member sections.
    private val itemDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            R.drawable.shape_divider_full
        ) { passedPosition ->
            val adapterOnPosition = concatAdapter.findAdapterForPosition(passedPosition)
            // For example, a position inside the header or spacer matches none of the four, so no
            // divider is drawn; a member row matches clanMembersAdapter and gets one.
            adapterOnPosition == joinRequestsTitleAdapter
                    || adapterOnPosition == joinRequestsAdapter
                    || adapterOnPosition == clanMembersTitleAdapter
                    || adapterOnPosition == clanMembersAdapter
        }
    }

    override fun onViewModelReady() {
        // Routes view model events to this fragment's ViewEvents methods, scoped to this lifecycle
        // owner.
        viewModel.events.bind(this, this)
        viewModel.members.bind(this) {
            clanMembersAdapter.submitList(it)
        }
        viewModel.joinRequests.bind(this) {
            joinRequestsAdapter.submitList(it)
        }
        viewModel.displayJoinRequestsTitle.bindNotNull(this) {
            // Shows or hides the single title row, so the title can appear independently of
            // whether requests are loaded.
            joinRequestsTitleAdapter.updateHasItems(it)
        }
        viewModel.displayMembersTitle.bindNotNull(this) {
            clanMembersTitleAdapter.updateHasItems(it)
        }
        viewModel.showSectionTitles.bindNotNull(this) {
            // The spacer follows the section-title flag, so it appears only when titles do.
            emptySpaceAdapter.updateHasItems(it)
        }
        viewModel.isCurrentUserMember.bindNotNull(this) {
            // Forces onCreateOptionsMenu to run again, which re-reads isCurrentUserMember to
            // decide whether to inflate the menu.
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onContentBindingReady() {
        contentBinding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            adapter = concatAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribes this fragment to the response that also supplies the clan used by the leave
        // action.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A null or false value inflates nothing, so leave and share stay hidden until membership
        // is confirmed true.
        if (viewModel.isCurrentUserMember.value == true) {
            inflater.inflate(R.menu.menu_clan_info, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home    -> {
            findNavController().navigateUp()
            true
        }
        R.id.action_leave_clan -> {
            // If the response holds no value, nothing is dispatched, but the item still counts as
            // handled.
            getValueOrNull(viewModel.observableResponse.value)?.clan?.also {
                if (viewModel.authProvider.isLoggedIn()) {
                    // A logged-out user dispatches nothing; a non-admin gets the plain leave
                    // confirmation.
                    if (viewModel.authProvider.userId != it.adminUserId) {
                        viewModel.events.dispatchEvent(LeaveAsNonAdmin(it, viewModel))
                    } else {
                        // A null member list counts as no other members. For example, if the admin
                        // is user 5 and members are users 5 and 17, this is true and the
                        // admin-transfer notice is sent.
                        val hasOtherMember = it.members?.any { member ->
                            member.userId != viewModel.authProvider.userId
                        } ?: false
                        if (hasOtherMember) {
                            viewModel.events.dispatchEvent(TransferAdminAndLeave(it))
                        } else {
                            // When the admin is the only member, the event that disbands the clan
                            // and leaves is sent.
                            viewModel.events.dispatchEvent(DisbandAndLeave(it, viewModel))
                        }
                    }
                }
            }
            true
        }
        R.id.action_share_clan -> {
            viewModel.shareClan(false)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Skips the relabelling when the fragment is detached; the menu items keep their inflated
        // title and icon.
        val context = context ?: return

        menu.findItem(R.id.action_leave_clan)?.apply {
            // The title comes from the shared string resources and replaces whatever the menu XML
            // set.
            title = resourceText(Strings.leaveClan).toString(context)
        }
        menu.findItem(R.id.action_share_clan)?.apply {
            icon = ContextCompat.getDrawable(context, Images.share.drawableResId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar.toolbar
        // Applies the app's default toolbar setup to the toolbar nested in the outer binding.
        setupToolbar(toolbar)
    }

    override fun showMessage(userId: Int) {
        navigateTo(ToProfileDirections(userId))
    }

    override fun confirmKick(clanMember: ClanMemberItem, permanently: Boolean) {
        // The member's actions (ActionsButtonClickedEvent passes whether the user owns the clan): the profile, and the kick for the owner.
        showDialog(DialogDefinition(
            message = clanMember.username.orEmpty().desc(),
            positiveButton = StringResource(R.string.clanMemberActionProfile).desc(),
            negativeButton = if (permanently) StringResource(R.string.clanMemberActionKick).desc() else null,
            onPositiveButtonClicked = { viewModel.onProfileActionClicked(clanMember) },
            onNegativeButtonClicked = { viewModel.onKickActionClicked(clanMember) }))
    }

    override fun setLoading(value: Boolean) {
        // When the caller passed a result key, the value is written to the previous back-stack
        // entry's savedStateHandle so that screen can read it; navigating up follows either way.
        args.clanLeaveResultKey?.let { key ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
        }
        findNavController().navigateUp()
    }

    override fun showDialog(message: DialogDefinition) {
        // Dialogs and toasts need a context, so both methods drop the request while the fragment
        // is detached.
        val context = context ?: return
        showDialog(message, context)
    }

    override fun showError(message: UserMessage) {
        val context = context ?: return
        showToast(message, context)
    }

    override fun onClanLeft() {
        navigateTo(ToAuthDirections(false))
    }

    override fun copyIntoShareIntent(url: String) {
        // Opens the system chooser with no title, offering the URL as plain text to any app that
        // handles ACTION_SEND.
        startActivity(
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                },
                null
            )
        )
    }
}

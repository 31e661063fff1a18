/*
 * Shows one gym's details and member list, driven by a TorbeTecViewModel that createViewModel
 * builds from the navigation arguments. A single ConcatAdapter stacks a header, a spacer, a
 * members title and the member rows in one RecyclerView. onViewModelReady connects the view-model
 * streams to those adapters, and onContentBindingReady attaches the adapter to the list. The
 * fragment also implements GymEvents, so the view model calls back here for navigation, sharing,
 * dialogs, toasts and map intents. The options menu is inflated only for members, and every change
 * of isMember rebuilds it.
 */
package me.dravomex.elite.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.safedk.android.utils.Logger
import app.core2.AppState
import app.databinding.RaidInfoBinding as DialogEliteRaidJoinConfirmationBinding
import app.databinding.TorbeTecBinding2
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.ui.common.showDialog
import app.databinding.RecyclerListBinding as RecyclerListBinding3
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.elite.EliteRaidModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.GymMemberItem
import me.dravomex.view.DividerItemDecoration
import app.torbetec.nav.TorbeTecFragmentArgs
import app.ui.ToAuthDirections
import app.nav.elite.ToGymChannelDirections
import app.ui.ToProfileDirections
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc as MessageText
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter
import app.ui2.ToggleListAdapter
import app.util.dpToPixels
import app.util.findAdapterForPosition
import app.util.setNegativeButtonText
import app.util.setPositiveButtonText
import app.viewmodel.ScopedViewModel

class TorbeTecFragment : BaseStatefulDataSheetFragment<TorbeTecViewModel, TorbeTecBinding2, RecyclerListBinding3>(), TorbeTecViewModel.GymEvents {

    override fun getLayoutId() = me.pokemate.R.layout.fragment_gym_info
    override fun getContentLayoutId(): Int = me.pokemate.R.layout.bound_recycler_view_no_divider
    override fun getViewModelClass(): Class<TorbeTecViewModel> = TorbeTecViewModel::class.java
    /**
     * Read in createViewModel (gymId, navigationSource) and in onLeaveFinished
     * (clanLeaveResultKey).
     */
    val args by navArgs<TorbeTecFragmentArgs>()

    /**
     * Wrapped in lazy, so the crashlytics module is first read here only when both map intents in
     * openMap fail.
     */
    private val crashlytics = lazy { MPFirebaseMultiPlatformModule.crashlytics }

    override fun openProfile(userId: Int) {
        navigateFragmentSafely(ToProfileDirections(userId))
    }

    private val clanInfoHeaderAdapter = lazy {
        ToggleBindingListAdapter<TorbeTecViewModel>(this, me.pokemate.R.layout.view_gym_info_header, { viewModel })
    }

    /**
     * These adapters are lazy because this one calls requireContext and clanMembersAdapter reads
     * viewModel, so none of them can be built before the fragment is attached and the view model
     * exists.
     */
    private val emptySpaceAdapter = lazy {
        // Converts 24 dp to pixels for the current screen density, so a density of 3 gives 72 px.
        val topDividerHeight = 24.dpToPixels(requireContext())
        ToggleListAdapter(
            topDividerHeight
        )
    }

    private val clanMembersTitleAdapter = lazy {
        ToggleBindingListAdapter<TorbeTecViewModel>(this, me.pokemate.R.layout.item_gym_info_members_header, { viewModel })
    }

    private val clanMembersAdapter = lazy {
        BindingRecyclerAdapter(this, { _: Any -> me.pokemate.R.layout.item_gym_member }, viewModel.gymMemberItemFactory)
    }

    /**
     * The argument order sets the order on screen: header, spacer, members title, then member
     * rows.
     */
    private val concatAdapter = lazy {
        ConcatAdapter(
            clanInfoHeaderAdapter.value,
            emptySpaceAdapter.value,
            clanMembersTitleAdapter.value, clanMembersAdapter.value
        )
    }

    /**
     * The lambda maps a global list position to its child adapter and draws a divider only under
     * the members title and member rows, so the header and spacer positions get none.
     */
    private val itemDecoration = lazy {
        DividerItemDecoration(
            requireContext(), me.pokemate.R.drawable.shape_divider_full
        ) { position -> concatAdapter.value.findAdapterForPosition(position).let { adapter -> adapter == clanMembersTitleAdapter.value || adapter == clanMembersAdapter.value } }
    }

    override fun onViewModelReady() {

        // The fragment is both the lifecycle owner and the GymEvents receiver, so view-model
        // events reach the overrides below.
        viewModel.events.bind(this, this)

        viewModel.members.bind(this) { members -> clanMembersAdapter.value.submitList(members) }

        // The same flag drives both the title and the spacer, so the spacer shows only when the
        // members title does.
        viewModel.displayMembersTitle.bindNotNull(this) { displayMembersTitle -> clanMembersTitleAdapter.value.updateHasItems(displayMembersTitle) }
        viewModel.displayMembersTitle.bindNotNull(this) { displayMembersTitle -> emptySpaceAdapter.value.updateHasItems(displayMembersTitle) }

        // Invalidating the menu makes the framework call onCreateOptionsMenu again, and that
        // method reads the current isMember.
        viewModel.isMember.bindNotNull(this) { _ -> activity?.invalidateOptionsMenu() }
    }

    override fun onContentBindingReady() {
        // The item decoration's lambda reads concatAdapter, and this block is where both lazies
        // are first resolved.
        contentBinding.recyclerView.apply {
            addItemDecoration(itemDecoration.value)
            adapter = concatAdapter.value
        }
    }

    override fun shareGymUrl(url: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/plain"
        // The chooser is given a null title.
        startActivityWithLogging(this, Intent.createChooser(sendIntent, null))
    }

    override fun openGymChat(gymId: String, gymName: String) {
        navigateFragmentSafely(ToGymChannelDirections(gymId, gymName))
    }

    override fun showMemberActions(member: GymMemberItem) {}

    /**
     * If no navigationSource argument is present, DeepLink is used. On first launch the logger
     * sends to both AndroidLogger and a crashlytics dispatcher; otherwise it sends to crashlytics
     * only.
     */
    override fun createViewModel(): ScopedViewModel {
        return TorbeTecViewModel(
            args.gymId,
            args.navigationSource ?: TorbeTecViewModel.NavigationSource.DeepLink,
            EliteRaidModule.provideEliteRaidManager(),
            EliteRaidModule.provideEliteRaidAnalytics(),
            MPFirebaseMultiPlatformModule.crashlytics,
            ConfigModule.featureFlags,
            AuthModule.authManager,
            if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    override fun onLeaveFinished(successful: Boolean) {
        // If the caller passed a result key, the success flag is written into the previous
        // back-stack entry's saved state under that key, so the earlier screen can read it once
        // this one is popped. Without a key the method only navigates up.
        args.clanLeaveResultKey?.let { handle -> findNavController().previousBackStackEntry?.savedStateHandle?.set(handle, successful) }
        findNavController().navigateUp()
    }

    override fun showSignIn() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun displayJoinConfirmationDialog() {
        // If the fragment is detached, no dialog is shown.
        val ctx = context ?: return
        val binding = DialogEliteRaidJoinConfirmationBinding.inflate(LayoutInflater.from(ctx))
        // The dialog's binding follows the view lifecycle, so its bound data stops updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Only the positive button calls back to the view model. Cancel just closes the dialog.
        AlertDialog.Builder(ctx)
            .setPositiveButtonText(StringResolver.resource(StringIds.join)) { viewModel.onJoinConfirmed() }
            .setNegativeButtonText(StringResolver.resource(StringIds.cancel)) { Unit }
            .setView(binding.root)
            .show()
    }

    override fun showMessage(message: MessageText) {
        val ctx = context ?: return
        showToast(message, ctx)
    }

    override fun openMap(lat: Double, lng: Double) {
        // Tries the web maps URL first. If starting it throws, for example because no app handles
        // it, the geo: URI is tried instead.
        try {
            startActivityWithLogging(this, Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lng")))
        } catch (e: Throwable) {
            try {
                startActivityWithLogging(this, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng")))
            } catch (e: Throwable) {
                // When both attempts fail, the error is recorded and not rethrown.
                crashlytics.value.recordError(e)
            }
        }
    }

    override fun openDirections(lat: Double, lng: Double) {
        try {
            // Asks for turn-by-turn navigation first. If that throws, openMap runs, so up to three
            // intents may be tried in turn.
            startActivityWithLogging(this, Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lng")))
        } catch (e: Throwable) {
            openMap(lat, lng)
        }
    }

    override fun showDialog(dialog: DialogDefinition) {
        // If there is no context, the method returns without showing anything.
        showDialog(dialog, context ?: return)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A null or false isMember leaves the menu empty, so the share and leave actions appear
        // only for members.
        if (viewModel.isMember.value == true) {
            inflater.inflate(me.pokemate.R.menu.menu_gym_info, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The handled ids return true. Any other id is passed to super.
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
            }
            me.pokemate.R.id.action_share_gym -> {
                viewModel.shareGym(false)
            }
            me.pokemate.R.id.action_leave_gym -> {
                viewModel.onLeaveGymActionClicked()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The menu items are styled only while attached, because both the title and the icon need
        // a context.
        val ctx = context ?: return

        // The title and icon are set from resources each time the menu is prepared. findItem
        // returns null when the menu was not inflated, so these are safe calls.
        menu.findItem(me.pokemate.R.id.action_leave_gym)?.title = StringResolver.resource(StringIds.leaveGym).toString(ctx)
        menu.findItem(me.pokemate.R.id.action_share_gym)?.icon = ContextCompat.getDrawable(ctx, DrawableIds.share.drawableResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and its toolbar exist only once super has created the view.
        setupToolbarDefault(binding.toolbar.toolbar)
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivityWithLogging(fragment: Fragment, intent: Intent?) {
            // The log line is written before the null check, so it is recorded even when nothing
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}

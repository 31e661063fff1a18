/*
 * Shows the members of one raid room, chosen by the raidId and raidCode navigation arguments, as a
 * scrolling list with a header row above the member rows. The view model is built from those
 * arguments. Once it is ready, the fragment registers itself as the receiver of its room events
 * and subscribes to its response stream. Each event callback produces one visible effect: a dialog
 * whose buttons call back into the view model, a toast, a clipboard entry or a navigation step.
 * Both adapters are rebuilt for each new view because they hold that view's lifecycle owner.
 */
package me.dravomex.raid.members

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import dev.icerock.moko.resources.desc.desc
import app.databinding.BrideNorMembersBinding
import app.databinding.RecyclerListBinding4 as RecyclerListBinding3
import dev.icerock.moko.mvvm.utils.bind as a
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.setupToolbarDefault
import me.dravomex.extensions.resolve
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.RaidModule
import me.dravomex.raid.member.BrideNorMembersViewModel
import me.pokemate.R
import app.navigation4.BrideNorMembersFragmentArgs
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import app.binding.ToBrideNorDirections
import app.raid.navigation.ToUserReportDirections
import recognition.createInvalidRegionJoinDialog
import recognition.createLocationRequiredJoinDialog
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceStringDesc
import text.StringDesc
import me.dravomex.raid.members.BrideNorMembersEventsFragment as BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter
import app.util.setMessageText
import app.util.setNegativeButtonText
import app.util.setNegativeButtonText as setNegativeButtonTextNoCallback
import app.util.setPositiveButtonText
import app.util.setTitleText

class BrideNorMembersFragment : BaseStatefulDataSheetFragment<BrideNorMembersViewModel, BrideNorMembersBinding, RecyclerListBinding3>(), BrideNorMembersViewModel.RoomEvents {

    /**
     * Kept as a replaceable Lazy so onViewCreated can swap in a fresh, unevaluated one. Reading
     * viewLifecycleOwner before a view exists throws, so the adapter is only built on first access
     * after view creation.
     */
    private var headerAdapterLazy = newHeaderAdapterLazy()
    private val headerAdapter get() = headerAdapterLazy.value
    private fun newHeaderAdapterLazy() = lazy {
        // The view model is passed as a lambda rather than a value, so it is not read when the
        // adapter is built.
        ToggleBindingListAdapter(
            viewLifecycleOwner,
            R.layout.header_raid_room_members, { viewModel }
        )
    }
    private var membersAdapterLazy = newMembersAdapterLazy()
    private val membersAdapter get() = membersAdapterLazy.value
    /**
     * Every member row uses the same layout, and the view model's itemFactory is handed to the
     * adapter.
     */
    private fun newMembersAdapterLazy() = lazy { BindingRecyclerAdapter(viewLifecycleOwner, { R.layout.item_raid_room_member }, viewModel.itemFactory) }
    /**
     * Supplies raidId and raidCode, read lazily from the fragment's arguments.
     */
    private val args: BrideNorMembersFragmentArgs by navArgs()

    override fun createViewModel(): BrideNorMembersViewModel {
        // raidId is reused later when building member reports, so the view model and the reports
        // refer to the same raid.
        return RaidModule.createBrideNorMembersViewModel(args.raidId, args.raidCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_raid_room_members
    }

    override fun getViewModelClass(): Class<BrideNorMembersViewModel> {
        return BrideNorMembersViewModel::class.java
    }

    override fun getContentLayoutId(): Int {
        return R.layout.bound_recycler_view_no_divider
    }

    override fun onViewModelReady() {
        // Passes this fragment both as the lifecycle owner and as the RoomEvents receiver.
        viewModel.events.addListener(this, this)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow pops this screen from the navigation stack; other items fall through to
            // the base class.
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces both Lazy holders before anything reads them. After a view is destroyed and
        // recreated, the adapters then bind to the new viewLifecycleOwner instead of the old one.
        headerAdapterLazy = newHeaderAdapterLazy()
        membersAdapterLazy = newMembersAdapterLazy()
        // Assumes the root of binding.list is a Toolbar; the cast throws otherwise.
        setupToolbarDefault(binding.list.root as Toolbar)

        // The header adapter comes first, so its row sits above all member rows.
        val concatAdapter = ConcatAdapter(headerAdapter, membersAdapter)
        contentBinding.recyclerView.adapter = concatAdapter

        // Pushes every new member list into the members adapter
        viewModel.bannerText.a(viewLifecycleOwner) { items ->
            membersAdapter.submitList(items)
        }
    }

    override fun showMemberProfile(profileItem: BrideNorMemberItem) {
        // The report records the raid room as its source, plus this raid's id and the member's id
        // and nullable name.
        val report = UserReportInfo(UserReportSource.RAID_ROOM, args.raidId, profileItem.userId, profileItem.name)
        navigateSafely(ToUserReportDirections(report))
    }

    override fun displayKickAlert(profileItem: BrideNorMemberItem) {
        context?.let {
            // No dialog appears when the fragment has no context or the member has no name.
            profileItem.name?.let { name ->
                createVoteToKickConfirmationAlert(it, name) {
                    // The vote is cast from the alert's callback, not when the alert is shown.
                    viewModel.onVoteToKickButtonClicked(profileItem)
                }.show()
            }
        }
    }

    override fun showBlockConfirmation(profileItem: BrideNorMemberItem) {
        // Opens the member's profile by user id.
        navigateSafely(ToProfileDirections(profileItem.userId))
    }

    override fun showRaidMessage(message: StringDesc, userId: String) {
        // requireContext throws if the fragment is detached, whereas the dialog methods skip
        // silently.
        val clipboard = this.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the resolved message and its text is the user id, so pasting yields
        // the id. message must be a ResourceStringDesc; any other StringDesc makes the cast throw.
        val clip = ClipData.newPlainText((message as ResourceStringDesc).resolve(this.requireContext()), userId)
        clipboard.setPrimaryClip(clip)
    }

    override fun showTitle(title: StringDesc) {
        context?.let {
            // A long toast, skipped while detached.
            Toast.makeText(it, title.resolve(it), Toast.LENGTH_LONG).show()
        }
    }

    override fun displayAutoJoinActiveDialog() {
        context?.run {
            AlertDialog.Builder(this)
                    .setTitleText(StringIds.autoJoinActiveTitle.desc())
                    .setMessageText(StringIds.autoJoinActiveMessage.desc())
                    .setPositiveButtonText(StringIds.goToAutoJoinButton.desc()) {
                        // Only the positive button gets a callback; the negative button is given
                        // text alone.
                        viewModel.onGoToAutoJoinButtonClicked()
                    }.setNegativeButtonTextNoCallback(StringIds.autoJoinActiveNegativeButton.desc())
                    .show()
        }
    }

    override fun displayJoinFailedAlert(title: StringDesc) {
        context?.let {
            // Positive switches the user to auto join, and negative sends them to another room.
            AlertDialog.Builder(it)
                .setTitleText(title)
                .setMessageText(StringIds.joinFailedMessage.desc())
                .setPositiveButtonText(StringIds.joinAlertPositiveButton.desc()) { viewModel.onUseAutoJoinButtonClicked() }
                .setNegativeButtonText(StringIds.joinAlertNegativeButton.desc()) { viewModel.onTryAnotherRoomClicked() }
                .create()
                .show()
        }
    }

    override fun displayInvalidRegionDialog() {
        context?.run {
            // The location update runs from the dialog's callback.
            createInvalidRegionJoinDialog(this, {
                viewModel.onUpdateLocationButtonClicked()
            }).show()
        }
    }

    override fun openLocationSettings() {
        // A destination-only action with no arguments.
        navigateSafely(ActionOnlyNavDirections(R.id.to_location_settings))
    }

    override fun displayReservationActiveDialog() {
        context?.run {
            AlertDialog.Builder(this)
                    .setTitleText(StringIds.reservationActiveTitle.desc())
                    .setMessageText(StringIds.reservationActiveMessage.desc())
                    .setPositiveButtonText(StringIds.returnToActiveRaidsButton.desc()) {
                        // Only one button is set, and it returns the user to active raids.
                        viewModel.onReturnToActiveRaidsButtonClicked()
                    }.show()
        }
    }

    override fun displayVerificationRequiredAlert() {
        context?.run {
            // Unlike the other dialogs, these strings are resolved against the context and passed
            // to the plain AlertDialog setters.
            AlertDialog.Builder(this)
                .setTitle(StringIds.verificationRequiredTitle.desc().resolve(this))
                .setMessage(StringIds.verificationRequiredMessage.desc().resolve(this))
                .setPositiveButton(StringIds.verifyProfileButton.desc().resolve(this)) { _, _: Int -> viewModel.onVerifyProfileButtonClicked() }
                .create()
                .show()
        }
    }

    override fun displayNotEnoughPowerAlert() {
        context?.let {
            // Offers the same two choices as the join-failed alert, but with a fixed title.
            AlertDialog.Builder(it)
                .setTitle(StringIds.notEnoughPowerTitle.desc().resolve(it))
                .setMessage(StringIds.notEnoughPowerMessage.desc().resolve(it))
                .setPositiveButton(StringIds.joinAlertPositiveButton.desc().resolve(it)) { _, _: Int -> viewModel.onUseAutoJoinButtonClicked() }
                .setNegativeButton(StringIds.joinAlertNegativeButton.desc().resolve(it)) { _, _: Int -> viewModel.onTryAnotherRoomClicked() }
                .create()
                .show()
        }
    }

    override fun dismissDialog() {
        // Navigates to the auth screen with false as its only argument.
        navigateSafely(ToAuthDirections(false))
    }

    override fun finish() {
        // Has the same effect as the toolbar up button.
        findNavController().navigateUp()
    }

    override fun navigateBack() {
        // Goes to profile verification.
        navigateSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun showMessageRes(message: Int) {
        // Passes the message resource id along with two false flags.
        navigateSafely(ToBrideNorDirections(message, false, false))
    }

    override fun displayLocationRequiredDialog() {
        context?.run {
            createLocationRequiredJoinDialog(this, {
                viewModel.onUpdateLocationButtonClicked()
            }).show()
        }
    }

    override fun showPokemonInfo(pokemon: StringDesc) {
        // requireContext throws if this is called while detached.
        Toast.makeText(requireContext(), pokemon.resolve(requireContext()), Toast.LENGTH_LONG).show()
    }

    override fun showRefreshing() {
        // Goes to the auto join screen.
        navigateSafely(ActionOnlyNavDirections(R.id.to_auto_join))
    }
}

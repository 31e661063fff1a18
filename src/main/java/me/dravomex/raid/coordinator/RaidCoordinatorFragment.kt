/*
 * Hosts the raid room. Three child screens (chat or dashboard, info and members) are added once
 * into one container under fixed tags, then shown or hidden as the view model's display flags
 * change. The view model's events reach the RaidCoordinatorViewEvents methods here, which turn
 * them into toasts, dialogs, a popup menu, shares and navigation. The chat and members screens'
 * listener calls are routed to those same methods. The room and its info are refreshed on every
 * resume, and each loaded value goes through RaidCoordinatorDataLoadedHandler.
 */
package me.dravomex.raid.coordinator

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import alert.support.DialogDefinition
import app.databinding.RaidCoordinatorBinding3
import app.icons.StringIds as Strings
import app.observable.StringResolver
import app.raid.navigation.RaidCoordinatorFragmentArgs
import app.raid.navigation.ToCounterDetailsDirections
import app.raid.navigation.ToRateHostDirections
import app.raid.navigation.ToSolvaTixDirections
import app.ui.common.navigateFragmentSafely
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel
import app.resource.Resource
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.experiment.ExperimentModule
import me.dravomex.experiment.RaidExperiment
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoFragment
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFragment
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import app.raid.navigation.ToUserReportDirections
import app.ui.ToProfileDirections
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardFragment

/**
 * The raid room in the coordinator experiment (`to_raid_coordinator`): a side menu (chat, info, members, share, move up,
 * counter, settings, leave) driven by [RaidCoordinatorViewModel], and beside it the screen the menu selects. The chat
 * screen is the default. The screens are child fragments kept in
 * `vgContainer` and shown by the view model's display flags.
 */
class RaidCoordinatorFragment : BaseBindingFragment<RaidCoordinatorViewModel, RaidCoordinatorBinding3>(),
    RaidCoordinatorViewModel.RaidCoordinatorViewEvents, RaidCoordinatorMembersFragment.Listener,
    RaidCoordinatorDashboardFragment.Listener, RaidCoordinatorRoomFragment.BrideNorListener {

    /**
     * Lazy, so the arguments are read at first use, once the fragment has them.
     */
    private val args: RaidCoordinatorFragmentArgs by lazy { RaidCoordinatorFragmentArgs.fromBundle(requireArguments()) }

    override fun getViewModelClass() = RaidCoordinatorViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_raid_coordinator

    override fun createViewModel(): ScopedViewModel =
        RaidModule.createRaidCoordinatorViewModel(args.roomId, args.postCreate, false)

    override fun onViewModelReady() {
        // Binds the event dispatcher with this fragment as both lifecycle owner and listener, so
        // events reach the methods below only while the fragment's lifecycle allows it.
        viewModel.events.bind(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the child screens by tag, so adding them
        // again would create duplicates; commitNow makes them findable before the display flags
        // below first fire.
        if (savedInstanceState == null) {
            with(childFragmentManager.beginTransaction()) {
                add(R.id.vgContainer, chatScreen(), TAG_CHAT)
                add(R.id.vgContainer, RaidCoordinatorInfoFragment().apply { arguments = Bundle().apply { putInt("room_id", args.roomId) } }, TAG_INFO)
                add(R.id.vgContainer, membersScreen(), TAG_MEMBERS)
                commitNow()
            }
        }
        // A null flag counts as false, so a screen stays hidden until its flag is true.
        viewModel.displayChatScreen.bind(viewLifecycleOwner) { showScreen(TAG_CHAT, it == true) }
        viewModel.displayInfoScreen.bind(viewLifecycleOwner) { showScreen(TAG_INFO, it == true) }
        viewModel.displayMembersScreen.bind(viewLifecycleOwner) { showScreen(TAG_MEMBERS, it == true) }
        // the room and its info loaded: the menu's title, share text, move up (open slots) and make-public choice follow them
        viewModel.observableResponse.bind(viewLifecycleOwner) { loaded ->
            (loaded as? Resource.ResourceWithValue)?.let { RaidCoordinatorDataLoadedHandler(viewModel)(Resource.Success(it.value)) }
        }
        // The callback is enabled from the start and tied to the view's lifecycle, so a back press
        // goes to the view model instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onUserIntendedToGoBack()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // the menu's room-dependent items (counter tab, share text) follow the room and its info
        viewModel.observableResponse.subscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // the menu's choices (host or guest, counter, leave) read the room and its info: they are loaded on each return
        viewModel.raidManager.refreshBrideNor(args.roomId)
        viewModel.raidManager.refreshBrideNorInfo(args.roomId)
    }

    /** The chat screen of the variant: the dashboard in the dashboard experiment, else the coordinator's room chat. */
    private fun chatScreen(): Fragment = when (ExperimentModule.experimentManager.getRaidExperiment()) {
        // The dashboard reads its room id under "raid_room_id", while the room chat, info and
        // members screens read "room_id"; only the room chat also gets the private flag.
        RaidExperiment.Dashboard -> RaidCoordinatorDashboardFragment().apply { arguments = Bundle().apply { putInt("raid_room_id", args.roomId) } }
        else -> RaidCoordinatorRoomFragment().apply {
            arguments = Bundle().apply { putInt("room_id", args.roomId); putBoolean("is_private", args.isPrivate) }
        }
    }

    private fun membersScreen(): Fragment =
        RaidCoordinatorMembersFragment().apply { arguments = Bundle().apply { putInt("room_id", args.roomId) } }

    /** The members screen's profile opening: it hands on the member's user id. */
    override fun onItemCountChanged(itemCount: Int) {
        navigateFragmentSafely(ToProfileDirections(itemCount))
    }

    override fun onReportUser(profileItem: BrideNorMemberItem) {
        navigateFragmentSafely(ToUserReportDirections(UserReportInfo(UserReportSource.RAID_ROOM, args.roomId, profileItem.id, profileItem.username)))
    }

    private fun showScreen(tag: String, visible: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag(tag) ?: return
        // Commits only on a change: with visible true and the fragment hidden, isHidden is true
        // and !visible is false, so it is shown; with visible true on a shown fragment, both sides
        // are false and nothing happens.
        if (fragment.isHidden != !visible) {
            childFragmentManager.beginTransaction().apply { if (visible) show(fragment) else hide(fragment) }.commitNow()
        }
    }

    override fun openSettings() {
        // With no context, as after detaching, the menu is not shown; the same guard ends the
        // other context-based methods early.
        val context = context ?: return
        PopupMenu(context, binding.scrollView.root).apply {
            inflate(R.menu.menu_raid_dashboard_settings)
            // Only a true isActionEnabled shows the make-public item; false or null hides it.
            menu.findItem(R.id.action_make_raid_room_public)?.isVisible = viewModel.isActionEnabled.value == true
            // The listener reports only the make-public item as handled, and forwards that item to
            // the view model.
            setOnMenuItemClickListener { item ->
                (item.itemId == R.id.action_make_raid_room_public).also { if (it) viewModel.onMakeBrideNorPublicOptionClicked() }
            }
        }.show()
    }

    override fun showRateHostDialog(ratingInfo: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToRateHostDirections(ratingInfo))
    }

    override fun showRateGuestDialog(ratingInfo: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToSolvaTixDirections(ratingInfo))
    }

    /**
     * A rating result opens the same guest rating destination as showRateGuestDialog.
     */
    override fun showRatingResult(brideNorRatingInfo: SanitizedBrideNorRatingInfo) = showRateGuestDialog(brideNorRatingInfo)

    override fun showMessage(message: StringDesc) {
        val context = context ?: return
        Toast.makeText(context, message.toString(context), Toast.LENGTH_LONG).show()
    }

    /** Split layout only: the info screen as a destination of its own. */
    override fun openRaidInfo() {
        // The info screen is also a child here; this opens it as a separate destination with the
        // same room_id argument.
        findNavController().navigate(R.id.navigation_raid_coordinator_info, Bundle().apply { putInt("room_id", args.roomId) })
    }

    override fun openMembers() {
        // Switches screens through the view model's currentScreen, not through the child
        // fragments, as showRoomInfo does.
        viewModel.currentScreen.value = RaidCoordinatorViewModel.Screen.Members
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        app.ui.common.showDialog(dialog, context)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun shareText(share: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, share)
            type = "text/plain"
        }
        // A null chooser title leaves the system chooser's own title.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun showGoBackHint() = showMessage(StringResolver.resource(Strings.goBackDialogTitle))

    override fun launchPokemonGo() {
        val context = context ?: return
        // The launch intent is null when the package is not installed or has no launcher entry,
        // and the unavailable message is shown instead.
        val intent = context.packageManager.getLaunchIntentForPackage(POKEMON_GO_PACKAGE)
        if (intent != null) startActivity(intent) else showPokemonGoLaunchUnavailable()
    }

    override fun showPokemonGoLaunchUnavailable() = showMessage(StringResolver.resource(Strings.errorGeneric))

    override fun showHostLeaveBrideNorDialog() = showLeaveDialog(Strings.hostGoBackDialogMessage)

    override fun showGuestLeaveBrideNorDialog() = showLeaveDialog(Strings.guestGoBackDialogMessage)

    private fun showLeaveDialog(message: dev.icerock.moko.resources.StringResource) {
        val context = context ?: return
        // The positive button confirms the leave through the view model; the neutral button only
        // closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(StringResolver.resource(Strings.leaveRaid).toString(context))
            .setMessage(StringResolver.resource(message).toString(context))
            .setPositiveButton(StringResolver.resource(Strings.leaveRaidPositive).toString(context)) { _, _ -> viewModel.onLeaveBrideNorConfirmed() }
            .setNeutralButton(StringResolver.resource(Strings.cancel).toString(context)) { _, _ -> }
            .show()
    }

    override fun showCounterInfo(information: CounterInformation) {
        navigateFragmentSafely(ToCounterDetailsDirections(information))
    }

    override fun dismissDialog() = Unit

    override fun showRoomInfo() {
        viewModel.currentScreen.value = RaidCoordinatorViewModel.Screen.Info
    }

    override fun showCloseRoomMessage() = showMessage(StringResolver.resource(Strings.cancelBrideNorDialogMessage))

    /** The not-enough-coins dialog's earn-more-coins button (EarnMoreCoinsButtonClickedAction): the coin store. */
    override fun showVoteToKickSuccess() = navigateFragmentSafely(androidx.navigation.ActionOnlyNavDirections(R.id.to_user_coin))

    companion object {
        // showScreen finds each child screen by these tags, including after a restore, so renaming
        // one would leave an already restored fragment unfound.
        private const val TAG_CHAT = "raid_coordinator_chat"
        private const val TAG_INFO = "raid_coordinator_info"
        private const val TAG_MEMBERS = "raid_coordinator_members"
        // The package whose launch intent launchPokemonGo asks the package manager for.
        private const val POKEMON_GO_PACKAGE = "com.nianticlabs.pokemongo"
    }

    // The dashboard's events (the dashboard variant's chat screen), shown as this screen shows its own.
    override fun onRatingReceived(rating: SanitizedBrideNorRatingInfo) = showRateHostDialog(rating)
    override fun onMessageAction(action: StringDesc?, arguments: StringDesc) = Unit
    /**
     * A null text or dialog is ignored; any other is shown as a toast or dialog.
     */
    override fun onMessageClicked(text: StringDesc?) { text?.let(::showMessage) }
    override fun onChatEvent(event: DialogDefinition?) { event?.let(::showDialog) }
    override fun onUserNameClicked(event: String?) {
        // The text is parsed as a URI and opened with ACTION_VIEW; if no app can handle it, the
        // ActivityNotFoundException becomes the generic error toast.
        try {
            event?.let { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
        } catch (e: ActivityNotFoundException) {
            showMessage(StringResolver.resource(Strings.errorGeneric))
        }
    }
    override fun onDetailsRequested() = viewModel.onUserIntendedToLeave()
    override fun onCountChanged(count: Int) = Unit
    override fun onProfileClicked(user: BrideNorMemberItem) = onReportUser(user)
    override fun onRatingDismissed() = Unit
    /**
     * Dismiss, a left room and close all end in finish, which navigates up.
     */
    override fun onDismissRequested() = finish()
    /**
     * Opening a profile passes the member's id to onItemCountChanged, the profile navigation,
     * while clicking a profile reports the user.
     */
    override fun onProfileOpened(profile: BrideNorMemberItem) = onItemCountChanged(profile.id)
    override fun onRoomLeft() = finish()
    override fun onKickRequested() = showCloseRoomMessage()
    override fun onCounterUpdated(information: CounterInformation) = showCounterInfo(information)

    // The room chat's events (the coordinator variant's chat screen).
    override fun onClose() = finish()
    override fun onIndexSelected(position: Int) = Unit
    /**
     * The room chat routes members the same way: opening goes to the profile, selecting goes to
     * the report.
     */
    override fun onMemberOpened(profileItem: BrideNorMemberItem) = onItemCountChanged(profileItem.id)
    override fun onMemberSelected(profileItem: BrideNorMemberItem) = onReportUser(profileItem)
    override fun onShareRequested() = viewModel.onShareActionClicked()
    /**
     * Share and invite requests both become the view model's share action.
     */
    override fun onInviteRequested() = viewModel.onShareActionClicked()
    override fun onRatingRequested(brideNorRatingInfo: SanitizedBrideNorRatingInfo) = showRateHostDialog(brideNorRatingInfo)
    override fun onRatingDisplayed(brideNorRatingInfo: SanitizedBrideNorRatingInfo) = showRateGuestDialog(brideNorRatingInfo)
}

/*
 * Shows a raid room's message list, its toolbar menu and the dialogs and screens the room's view
 * model asks for. The view model is built from the navigation arguments. onViewModelReady
 * registers this fragment for its events, and onActivityCreated binds the message list and the
 * menu-visibility values. Menu taps go to view model handlers, and confirmation dialogs send their
 * button presses back to the matching confirm handlers. The floating-window flow runs from the
 * overlay-permission check to the system settings screen and then onActivityResult, and comes back
 * through the view model to startFloatingWindow.
 */
package me.dravomex.conversation.bridenor

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import dev.icerock.moko.resources.desc.StringDesc

import app.ui.BrideNorFragmentArgs
import app.ui.ToAuthDirections
import app.raid.navigation.ToCounterDetailsDirections
import app.ui.ToMembersDirections
import app.ui.ToProfileDirections
import app.raid.navigation.ToSolvaTixDirections
import app.raid.navigation.ToRateHostDirections
import app.raid.navigation.ToUserReportDirections
import app.ui.common.navigateFragmentSafely
import app.util.setMessageText
import app.util.setNegativeButtonText
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.util.setTitleText
import app.clan.channel.ScrollHelper
import recognition.isSystemMessage
import alert.support.DialogDefinition
import app.icons.DrawableIds as Images
import resources.Strings
import app.ui.style.appName
import app.raid3.BrideNorUtilsKt
import app.observable.ObservableData
import app.observable.StringResolver
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding5
import app.databinding.BrideNorHeaderBinding
import databinding.ViewConversationContentBinding

import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.floatingwindow.Args
import me.dravomex.extensions.format
import me.dravomex.extensions.resolveText
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.view.FloatingWindowService

import me.pokemate.R

/**
 * Shows a raid room's message list and menu. As a BrideNorEvent, it performs the dialogs,
 * navigation and system actions the view model asks for.
 */
class BrideNorFragment :
    BaseStatefulDataListFragment<BrideNorViewModel, BrideNorHeaderBinding, ViewConversationContentBinding, BrideNorMessageItem, BrideNorMessageItemViewModel>(),
    BrideNorViewModel.BrideNorEvent {

    private companion object {
        /**
         * Request code attached to the overlay-permission settings launch, so onActivityResult can
         * pick out that result and pass every other code to the superclass.
         */
        private const val REQUEST_FLOATING_WINDOW_PERMISSION = 23
    }

    override fun getViewModelClass(): Class<BrideNorViewModel> = BrideNorViewModel::class.java
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_raid_room
    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.view_conversation_content
    private val args by navArgs<BrideNorFragmentArgs>()
    /**
     * Main-looper handler, created on first use and handed to ScrollHelper.scrollTo each time the
     * message list changes.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * References to the last menu prepared, so the bindings in onViewModelReady can toggle
     * visibility without rebuilding the menu. They stay null until onPrepareOptionsMenu runs, and
     * the safe calls skip any update before then.
     */
    private var closeRoomMenuItem: MenuItem? = null
    private var makePublicMenuItem: MenuItem? = null


    /**
     * Passes the room id, a fixed false flag, and the private and post-create flags from the
     * navigation arguments.
     */
    override fun createViewModel() = BrideNorModule.createBrideNorViewModel(
        args.brideNorId,
        false,
        args.isPrivate,
        args.postCreate
    )

    override fun onViewModelReady() {
        // Registers this fragment with the view model's display handler, so the BrideNorEvent
        // overrides below receive its requests.
        viewModel.events.bind(this, this)
        // Sets visibility on the cached items right away. The bindings in onActivityCreated also
        // invalidate the menu for the same values, so onPrepareOptionsMenu reads them again.
        viewModel.mutableCanClose.bindNotNull(this) {
            closeRoomMenuItem?.isVisible = it
        }
        viewModel.displayMakeBrideNorPublic.bindNotNull(this) {
            makePublicMenuItem?.isVisible = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.observableBrideNor.subscribe(this)
        viewModel.observableBrideNorInfo.subscribe(this)
        // On each list change, scrolls only when the top of the list is in view. For example, a
        // first fully visible position of 0 or 1 triggers ScrollHelper.scrollTo with 4, while 2 or
        // more leaves the position alone. When no item is fully visible, the layout manager
        // returns -1, which also triggers it.
        viewModel.messages.bind(this) {
            val recyclerView = contentBinding.recyclerView
            val listLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            if (listLayoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                ScrollHelper.scrollTo(listLayoutManager, 4, mainHandler)
            }
        }
        // Invalidating the menu makes onPrepareOptionsMenu run again and recompute item
        // visibility. While the fragment is detached, activity is null and nothing happens.
        viewModel.canMoveUp.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        viewModel.mutableCanClose.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        viewModel.displayMakeBrideNorPublic.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FLOATING_WINDOW_PERMISSION) {
            // The resultCode is ignored, and the outcome is read from canDrawOverlays instead.
            // Below API 23 there is no runtime overlay check, so any result counts as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
                viewModel.onFloatingWindowPermissionDenied()
            } else {
                viewModel.onFloatingWindowPermissionGranted()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, the options-menu callbacks below are not delivered to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_raid_room, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val context = requireContext()
        // Visibility uses == true, so a null value hides the item. Titles come from the shared
        // string resources each time the menu is prepared and replace the inflated ones. An id
        // missing from the menu gives null, so apply is skipped and the cached reference becomes
        // null.
        closeRoomMenuItem = menu.findItem(R.id.action_close_raid_room)?.apply {
            isVisible = viewModel.mutableCanClose.value == true
            title = StringResolver.resource(Strings.closeRaid).toString(context)
        }
        menu.findItem(R.id.action_show_as_floating_window)?.apply {
            isVisible = viewModel.isFloatingWindowEnabled()
            title = StringResolver.resource(Strings.minimize).toString(context)
        }
        menu.findItem(R.id.action_leave_raid_room)?.apply {
            title = StringResolver.resource(Strings.leaveRaid).toString(context)
        }
        menu.findItem(R.id.action_share)?.apply {
            title = StringResolver.resource(Strings.share).toString(context)
        }
        menu.findItem(R.id.action_display_members)?.apply {
            title = StringResolver.resource(Strings.displayMembers).toString(context)
        }
        menu.findItem(R.id.action_move_up)?.apply {
            isVisible = viewModel.canMoveUp.value == true
            title = StringResolver.resource(Strings.moveUp).toString(context)
        }
        makePublicMenuItem = menu.findItem(R.id.action_make_raid_room_public)?.apply {
            isVisible = viewModel.displayMakeBrideNorPublic.value == true
            title = StringResolver.resource(Strings.makePublic).toString(context)
        }
    }

    /**
     * Each room action only forwards to the view model and returns true to consume the tap. Home
     * navigates up, and unknown ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            R.id.action_close_raid_room -> {
                viewModel.onCloseBrideNorClicked()
                true
            }
            R.id.action_show_as_floating_window -> {
                viewModel.onShowAsFloatingWindowClicked()
                true
            }
            R.id.action_leave_raid_room -> {
                viewModel.onLeaveBrideNorClicked()
                true
            }
            R.id.action_share -> {
                viewModel.onInviteClicked()
                true
            }
            R.id.action_display_members -> {
                viewModel.onMembersClicked()
                true
            }
            R.id.action_move_up -> {
                viewModel.onMoveUpActionClicked()
                true
            }
            R.id.action_make_raid_room_public -> {
                viewModel.onMakeBrideNorPublicClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        // Under a host that is not an AppCompatActivity, toolbar setup is skipped entirely, so no
        // up arrow appears.
        if (activity !is AppCompatActivity) {
            return
        }
        // The header binding's root must be a Toolbar, or this cast throws.
        activity.setSupportActionBar(binding.header.root as Toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun getItemsLiveData(viewModel: BrideNorViewModel) = viewModel.messages as ObservableData<List<BrideNorMessageItem>>

    override fun createItemSource(viewModel: BrideNorViewModel) = viewModel.itemFactory

    /**
     * The system check comes first, so a system message whose senderId equals the current user
     * still gets the system layout. Otherwise the current user's messages are outgoing and all
     * others are incoming.
     */
    override fun getItemLayoutId(item: BrideNorMessageItem): Int {
        return when {
            item.isSystemMessage -> R.layout.item_raid_room_message_system
            AuthModule.authManager.currentUserId() == item.senderId -> {
                R.layout.item_raid_room_message_outgoing
            }
            else -> R.layout.item_raid_room_message_incoming
        }
    }

    /**
     * Tags the report with the RAID_ROOM source, this room's id, and the member's id and username.
     */
    override fun reportMember(profileItem: BrideNorMemberItem) {
        val userReportInfo = UserReportInfo(
            UserReportSource.RAID_ROOM,
            args.brideNorId,
            profileItem.id,
            profileItem.username
        )
        navigateFragmentSafely(ToUserReportDirections(userReportInfo))
    }

    /**
     * When no installed app can handle the URL, a generic error toast replaces the crash.
     */
    override fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showError()
        }
    }

    /**
     * Sends the link as plain text through a chooser with no title, so the user picks the target
     * app each time.
     */
    override fun shareLink(link: String) {
        val context = requireContext()

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Inflates the dialog layout with this fragment as lifecycle owner so its bindings can observe
     * data. It returns early when detached. The invite button reuses the menu's share action, and
     * the neutral button only closes the dialog.
     */
    fun displayHostPrivateRoomCreatedAlert() {
        val context = context ?: return
        val binding = DataBindingUtil.inflate<ImageTextBinding5>(
            LayoutInflater.from(context), R.layout.dialog_private_room_created, null, false
        ).also { it.lifecycleOwner = this }

        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButtonText(StringResolver.resource(Strings.invitePlayers)) {
                viewModel.onInviteClicked()
            }
            .setNeutralButtonText(StringResolver.resource(Strings.okay))
            .show()
    }

    /**
     * The message has the app name formatted into it. The positive button starts the same
     * floating-window flow as the menu's minimize item.
     */
    override fun showBrideNorHint() {
        val context = context ?: return

        AlertDialog.Builder(context)
            .setTitleText(StringResolver.resource(Strings.raidCreated))
            .setMessageText(Strings.raidCreatedMessage.format(StringResolver.resource(Strings.appName())))
            .setPositiveButtonText(StringResolver.resource(Strings.minimize)) {
                viewModel.onShowAsFloatingWindowClicked()
            }
            .show()
    }

    /**
     * Uses requireContext, so unlike the detached checks elsewhere this throws if the fragment is
     * not attached. The dismiss listener fires however the dialog closes (button, back or outside
     * tap), so the view model always hears that the hint was shown.
     */
    override fun showTranslateOnboarding() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setIcon(BrideNorUtilsKt.getIntValue(Images.translate))
            .setTitle(StringResolver.resource(Strings.chatTranslationHintTitle).toString(context))
            .setMessage(StringResolver.resource(Strings.chatTranslationHintMessage).toString(context))
            .setPositiveButton(
                StringResolver.resource(Strings.okay).toString(context)
            ) { _, _ -> }
            .setOnDismissListener { viewModel.onTranslateOnboardingShown() }
            .create()
            .show()
    }

    /**
     * The shop button hands control to the view model, and cancel only closes the dialog.
     */
    override fun showInsufficientCoins() {
        val context = context ?: return

        AlertDialog.Builder(context)
            .setTitleText(StringResolver.resource(Strings.notEnoughCoins))
            .setMessageText(Strings.notEnoughCoinsMessage.format(StringResolver.resource(Strings.appName())))
            .setPositiveButtonText(StringResolver.resource(Strings.shop)) {
                viewModel.onEarnMoreCoinsButtonClicked()
            }
            .setNegativeButtonText(StringResolver.resource(Strings.cancel))
            .show()
    }

    override fun showMemberRating(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToSolvaTixDirections(brideNorRatingInfo))
    }

    override fun openMembers(brideNorItemId: Int) {
        navigateFragmentSafely(ToMembersDirections(brideNorItemId, false))
    }

    /**
     * The action helper may return no dialog, in which case nothing is shown. The callback reports
     * the button press to the view model.
     */
    override fun launchPokemonGo() {
        val context = context ?: return
        BrideNorActions.launchPokemonGo(context) {
            viewModel.onLaunchPokemonGoButtonClicked()
        }?.show()
    }

    /**
     * A member without a username gets no kick prompt at all.
     */
    override fun kickMember(profileItem: BrideNorMemberItem) {
        val context = context ?: return
        val userName = profileItem.username ?: return

        context.createVoteToKickConfirmationAlert(
            userName = userName,
            onPositiveButtonClicked = { viewModel.onVoteToKickButtonClicked(profileItem) }
        ).show()
    }

    /**
     * Only the positive button confirms closing. The neutral button just dismisses.
     */
    override fun showCloseConfirmation() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(StringResolver.resource(Strings.closeRaid).toString(context))
            .setMessage(StringResolver.resource(Strings.closeRaidMessage).toString(context))
            .setPositiveButton(StringResolver.resource(Strings.closeRaidPositive).toString(context)) { _, _ -> viewModel.onCloseBrideNorConfirmed() }
            .setNeutralButton(StringResolver.resource(Strings.cancel).toString(context)) { _, _ -> }
            .create()
            .show()
    }

    override fun openCoinStore() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    /**
     * If the SDK is below API 23 or overlay permission is held, this starts FloatingWindowService
     * for "raid_room" with the room id, leaves the room and calls launchPokemonGo. Otherwise it
     * offers the settings screen. For example, on API 29 without permission: dialog, then
     * settings, then onActivityResult, then the view model's granted handler, then
     * startFloatingWindow, and back here with the check passing.
     */
    override fun showAsFloatingWindow() {
        val context = context ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            val intent = FloatingWindowService.createIntent(
                context,
                "raid_room",
                Args(args.brideNorId),
                null
            )
            // From API 26, apps face background-start limits, and startForegroundService requires
            // the service to call startForeground soon after starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            finish()
            launchPokemonGo()
            return
        }
        AlertDialog.Builder(context)
            .setTitleText(StringResolver.resource(Strings.permissionTitle))
            .setMessageText(Strings.permissionMessage.format(StringResolver.resource(Strings.appName())))
            .setPositiveButtonText(StringResolver.resource(Strings.permissionGoToPermission)) {
                // The result is handled in onActivityResult.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                startActivityForResult(intent, REQUEST_FLOATING_WINDOW_PERMISSION)
            }
            .show()
    }

    override fun showLeaveConfirmation() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(StringResolver.resource(Strings.leaveRaid).toString(context))
            .setMessage(StringResolver.resource(Strings.leaveRaidMessage).toString(context))
            .setPositiveButton(StringResolver.resource(Strings.leaveRaidPositive).toString(context)) { _, _ -> viewModel.onLeaveBrideNorConfirmed() }
            .setNeutralButton(StringResolver.resource(Strings.cancel).toString(context)) { _, _ -> }
            .create()
            .show()
    }

    override fun showHostRating(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToRateHostDirections(brideNorRatingInfo))
    }

    override fun showCounterInformation(counterInformation: CounterInformation) {
        navigateFragmentSafely(ToCounterDetailsDirections(counterInformation))
    }

    /**
     * All four texts come from the view model. Only the positive button confirms the move-up.
     */
    override fun showBoostConfirmation(
        title: StringDesc,
        message: StringDesc,
        positiveText: StringDesc,
        negativeText: StringDesc
    ) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitleText(title)
            .setMessageText(message)
            .setPositiveButtonText(positiveText) {
                viewModel.onMoveUpConfirmed()
            }
            .setNegativeButtonText(negativeText)
            .create()
            .show()
    }

    /**
     * Every toast helper below funnels into this long-duration toast. requireContext throws if the
     * fragment is detached.
     */
    override fun showToast(text: StringDesc) {
        val context = requireContext()
        Toast.makeText(context, text.toString(context), Toast.LENGTH_LONG).show()
    }

    override fun openProfile(userId: Int) {
        navigateFragmentSafely(ToProfileDirections(userId))
    }

    /**
     * Leaves the room screen by popping the navigation back stack. showAsFloatingWindow also uses
     * this after starting the service.
     */
    override fun finish() {
        findNavController().navigateUp()
    }

    override fun openSignIn() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    /**
     * The label is resolved to a plain string for the clip. The message text goes to the clipboard
     * unchanged.
     */
    override fun copyText(label: StringDesc, message: String) {
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label.toString(context), message))
    }

    override fun showDialog(dialogDefinition: DialogDefinition) {
        val context = context ?: return
        // Passes the definition to the shared dialog helper with this fragment's context.
        app.ui.common.showDialog(dialogDefinition, context)
    }

    override fun updateMessage(messageItem: BrideNorMessageItem) {

    }

    override fun showMessageOptions(
        messageItem: BrideNorMessageItem,
        isSubscribed: Boolean,
        isKick: Boolean
    ) {

    }

    override fun copyMessage(message: BrideNorMessageItem) {
        // Copying is delegated to a CopyMessageClickedEvent invoked with this fragment.
        CopyMessageClickedEvent(message).invoke(this)
    }

    override fun showError() {
        showToast(StringResolver.resource(Strings.errorGeneric))
    }

    /**
     * Wraps raw text as a StringDesc so it uses the same toast path as resource strings.
     */
    override fun showMessage(text: String) {
        showToast(StringResolver.raw(text))
    }

    override fun showMemberNotInRoom(member: BrideNorMemberItem) {
        // A member with a null username is formatted with an empty string.
        showToast(Strings.voteKickMemberNotice.format(member.username ?: ""))
    }

    override fun showVoteKickSent(member: BrideNorMemberItem) {
        showToast(Strings.voteKickMemberResult.format(member.username ?: ""))
    }

    override fun showBoostSucceeded() {
        showToast(StringResolver.resource(Strings.moveUpOutcomeMessage))
    }

    override fun openPokemonGoStore() {
        try {
            // Uses the market: URI scheme so a store app opens the listing through openUrl.
            openUrl("market://details?id=com.nianticlabs.pokemongo")
        } catch (e: ActivityNotFoundException) {
            showError()
        }
    }

    /** Called once the overlay permission is granted: the permission check now passes. */
    override fun startFloatingWindow() {
        showAsFloatingWindow()
    }

    override fun handleInput(input: String) {
        // Writes the given text into the view model's message input value.
        viewModel.mutableMessageInput.setValue(input)
    }

    override fun hideInputField() {
        // Looks the input container up by id on each call. It does nothing when the view is gone
        // or the id is absent, and showInputField reverses it.
        view?.findViewById<View>(R.id.clInputContainer)?.visibility = View.GONE
    }

    override fun showInputField() {
        view?.findViewById<View>(R.id.clInputContainer)?.visibility = View.VISIBLE
    }
}

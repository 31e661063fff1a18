package me.dravomex.conversation.bridenor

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
import dev.icerock.moko.resources.desc.desc

import app.ui.BrideNorFragmentArgs
import app.ui.ToAuthDirections
import app.raid.navigation.ToCounterDetailsDirections
import app.ui.ToMembersDirections
import app.ui.ToProfileDirections
import app.raid.navigation.ToSolvaTixDirections
import app.raid.navigation.ToRateHostDirections
import app.raid.navigation.ToUserReportDirections
import app.ui.common.UiExtensions
import app.util.setMessageText
import app.util.setNegativeButtonText
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.util.setTitleText
import app.clan.channel.ScrollHelper
import recognition.isSystemMessage
import alert.support.DialogDefinition
import app.icons.DrawableIds as Images
import app.icons.StringIds as Strings
import branding.appName
import imageutils.toDrawableRes
import app.databinding.ImageTextBinding5
import app.databinding.BrideNorHeaderBinding
import app.databinding.ViewConversationContentBinding

import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingWindowFragment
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
    BaseStatefulDataListFragment<BrideNorViewModel, BrideNorHeaderBinding, ViewConversationContentBinding, BrideNorMessageItem>(),
    BrideNorViewModel.BrideNorEvent {

    private companion object {
        /**
         * This value has to stay distinct from any other request code this fragment passes to
         * startActivityForResult.
         */
        private const val REQUEST_FLOATING_WINDOW_PERMISSION = 23
    }

    override val viewModelClass: Class<BrideNorViewModel> = BrideNorViewModel::class.java
    @LayoutRes
    override val fragmentLayoutId: Int = R.layout.fragment_raid_room
    @LayoutRes
    override val contentLayoutId: Int = R.layout.view_conversation_content
    private val args by navArgs<BrideNorFragmentArgs>()
    /**
     * Created lazily on first use, so no handler exists until a delayed scroll is needed.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var closeRoomMenuItem: MenuItem? = null
    private var makePublicMenuItem: MenuItem? = null


    override fun createViewModel() = BrideNorModule.createBrideNorViewModel(
        args.brideNorId,
        false,
        args.isPrivate,
        args.isPostCreate
    )

    /**
     * The menu items are null until onPrepareOptionsMenu runs, so earlier values are dropped here.
     * onPrepareOptionsMenu then reads the current values itself.
     */
    override fun onViewModelCreated() {
        // Registers this fragment with the view model's display handler, so the BrideNorEvent
        // overrides below receive its requests.
        viewModel.displayHandler.attach(this, this)
        viewModel.canCloseBrideNor.bindNotNull(this) {
            closeRoomMenuItem?.isVisible = it
        }
        viewModel.canMakeBrideNorPublic.bindNotNull(this) {
            makePublicMenuItem?.isVisible = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.isSubscribed.subscribe(this)
        viewModel.brideNorName.subscribe(this)
        viewModel.items.bind(this) {
            val recyclerView = contentBinding.recyclerView
            val listLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            // The list only auto-scrolls when its first fully visible item is at position 0 or 1,
            // so a reader further into the list keeps their place. The finder returns -1 when no
            // item is fully visible, which also passes this check.
            if (listLayoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                // The scroll is posted through the main handler with a delay, so it runs after the
                // adapter has applied the new items.
                ScrollHelper.scrollTo(listLayoutManager, 4, mainHandler)
            }
        }
        // Invalidating makes onPrepareOptionsMenu run again, so visibility and titles are rebuilt
        // from the current view model values.
        viewModel.canMoveUp.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        viewModel.canCloseBrideNor.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        viewModel.canMakeBrideNorPublic.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FLOATING_WINDOW_PERMISSION) {
            // The overlay settings screen returns no useful result code, so the permission is
            // checked again here. Below API 23 overlay drawing needs no runtime grant and counts
            // as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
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

        // Without this, the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_raid_room, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val context = requireContext()
        // The reference is kept so the binding in onViewModelCreated can toggle visibility
        // directly without rebuilding the menu.
        closeRoomMenuItem = menu.findItem(R.id.action_close_raid_room)?.apply {
            isVisible = viewModel.canCloseBrideNor.value
            title = Strings.closeRaid.desc().toString(context)
        }
        menu.findItem(R.id.action_show_as_floating_window)?.apply {
            // This item is not bound to any value, so its visibility only changes when the menu is
            // prepared again.
            isVisible = viewModel.canStartFloatingWindow.isEnabled()
            title = Strings.minimize.desc().toString(context)
        }
        menu.findItem(R.id.action_leave_raid_room)?.apply {
            title = Strings.leaveRaid.desc().toString(context)
        }
        menu.findItem(R.id.action_share)?.apply {
            title = Strings.share.desc().toString(context)
        }
        menu.findItem(R.id.action_display_members)?.apply {
            title = Strings.displayMembers.desc().toString(context)
        }
        menu.findItem(R.id.action_move_up)?.apply {
            isVisible = viewModel.canMoveUp.value
            title = Strings.moveUp.desc().toString(context)
        }
        makePublicMenuItem = menu.findItem(R.id.action_make_raid_room_public)?.apply {
            isVisible = viewModel.canMakeBrideNorPublic.value
            title = Strings.makePublic.desc().toString(context)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            R.id.action_close_raid_room -> {
                viewModel.closeBrideNor()
                true
            }
            R.id.action_show_as_floating_window -> {
                viewModel.onShowAsFloatingWindowClicked()
                true
            }
            R.id.action_leave_raid_room -> {
                viewModel.showLeaveDialog()
                true
            }
            R.id.action_share -> {
                viewModel.shareBrideNor()
                true
            }
            R.id.action_display_members -> {
                viewModel.displayBrideNorMembers()
                true
            }
            R.id.action_move_up -> {
                viewModel.onMoveUpActionClicked()
                true
            }
            R.id.action_make_raid_room_public -> {
                viewModel.makePublic()
                true
            }
            else -> {
                // Unhandled ids go to the default handling, which returns false unless something
                // else consumes them.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        // The toolbar and up button are only set up when the host is an AppCompatActivity;
        // otherwise the header has no action bar role.
        if (activity !is AppCompatActivity) {
            return
        }
        activity.setSupportActionBar(binding.header.root as Toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun getDataSource(viewModel: BrideNorViewModel) = viewModel.items

    override fun getPagingSource(viewModel: BrideNorViewModel) = viewModel.pagingLiveData

    override fun getItemLayoutId(item: BrideNorMessageItem): Int {
        return when {
            // System messages are checked first, so they use the system layout even if their
            // sender is the current user.
            item.isSystemMessage() -> R.layout.item_raid_room_message_system
            // A message counts as outgoing only when its sender id equals the signed-in user's id;
            // every other sender uses the incoming layout.
            AuthModule.authManager.currentUserId == item.senderId -> {
                R.layout.item_raid_room_message_outgoing
            }
            else -> R.layout.item_raid_room_message_incoming
        }
    }

    override fun reportMember(profileItem: BrideNorMemberItem) {
        val userReportInfo = UserReportInfo(
            UserReportSource.RAID_ROOM,
            args.brideNorId,
            profileItem.userId,
            profileItem.userName
        )
        // The report is tagged with this room's id and the reported member's id and name.
        UiExtensions.navigateFragmentSafely(this, ToUserReportDirections(userReportInfo))
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun shareLink(link: String) {
        val context = requireContext()

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null title makes the chooser use the system default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun displayHostPrivateRoomCreatedAlert() {
        // Event callbacks can arrive after the fragment is detached; with no context the dialog is
        // skipped rather than crashing. Methods using requireContext throw in that case instead.
        val context = context ?: return
        val binding = ImageTextBinding5.inflate(
            LayoutInflater.from(context)
        ).also { it.lifecycleOwner = this }

        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButtonText(Strings.invitePlayers.desc()) {
                viewModel.shareBrideNor()
            }
            .setNeutralButtonText(Strings.okay.desc())
            .show()
    }

    override fun displayBrideNorCreatedDialog() {
        val context = context ?: return

        AlertDialog.Builder(context)
            .setTitleText(Strings.raidCreated.desc())
            .setMessageText(Strings.raidCreatedMessage.format(Strings.appName().desc()))
            .setPositiveButtonText(Strings.minimize.desc()) {
                viewModel.invitePlayers()
            }
            .show()
    }

    override fun displayTranslateOnboardingDialog() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setIcon(Images.translate.toDrawableRes())
            .setTitle(Strings.chatTranslationHintTitle.desc().toString(context))
            .setMessage(Strings.chatTranslationHintMessage.desc().toString(context))
            .setPositiveButton(
                Strings.okay.desc().toString(context)
            ) { _, _ -> }
            .setOnDismissListener { viewModel.onTranslateHintViewed() }
            .create()
            .show()
    }

    override fun displayMoveUpInsufficientCoinsDialog() {
        val context = context ?: return

        AlertDialog.Builder(context)
            .setTitleText(Strings.notEnoughCoins.desc())
            .setMessageText(Strings.notEnoughCoinsMessage.format(Strings.appName().desc()))
            .setPositiveButtonText(Strings.shop.desc()) {
                viewModel.onEarnMoreCoinsButtonClicked()
            }
            .setNegativeButtonText(Strings.cancel.desc())
            .show()
    }

    override fun showMemberRating(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        UiExtensions.navigateFragmentSafely(this, ToSolvaTixDirections(brideNorRatingInfo))
    }

    override fun showBrideNorItem(brideNorItemId: Int) {
        UiExtensions.navigateFragmentSafely(this, ToMembersDirections(brideNorItemId, false))
    }

    override fun launchPokemonGo() {
        val context = context ?: return
        BrideNorActions.launchPokemonGo(context) {
            viewModel.launchPokemonGo.launch()
        }?.show()
    }

    override fun displayKickAlert(profileItem: BrideNorMemberItem) {
        val context = context ?: return
        // No kick vote is offered for a member without a user name.
        val userName = profileItem.userName ?: return

        createVoteToKickConfirmationAlert(
            context = context,
            userName = userName,
            callback = { viewModel.vote(profileItem) }
        ).show()
    }

    override fun displayBrideNorCloseConfirmationScreen() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(context.resolveText(Strings.closeRaid.desc()))
            .setMessage(context.resolveText(Strings.closeRaidMessage.desc()))
            .setPositiveButton(context.resolveText(Strings.closeRaidPositive.desc())) { _, _ -> viewModel.onClosePositiveClicked() }
            .setNeutralButton(context.resolveText(Strings.cancel.desc())) { _, _ -> }
            .create()
            .show()
    }

    override fun navigateToCoinShop() {
        UiExtensions.navigateFragmentSafely(this, ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun startFloatingWindowAndLaunchPokemonGo() {
        val context = context ?: return
        // Below API 23 there is no runtime overlay permission, so the service starts at once.
        // Otherwise the settings dialog below is shown and the flow resumes in onActivityResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            val intent = FloatingWindowService.createIntent(
                context,
                "raid_room",
                BrideNorFloatingWindowFragment.BrideNorArgs(args.brideNorId),
                null
            )
            // From API 26, a plain startService from the background can throw
            // IllegalStateException. startForegroundService obliges the service to call
            // startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            // The chat is hidden before the game launches, so the floating window takes its place.
            // The return skips the permission dialog.
            viewModel.showAsFloatingWindow.hideChatConversation()
            launchPokemonGo()
            return
        }
        AlertDialog.Builder(context)
            .setTitleText(Strings.permissionTitle.desc())
            .setMessageText(Strings.permissionMessage.format(Strings.appName().desc()))
            .setPositiveButtonText(Strings.permissionGoToPermission.desc()) {
                // The result is handled in onActivityResult.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                // The request code must match the check in onActivityResult, or the grant is never
                // reported to the view model.
                startActivityForResult(intent, REQUEST_FLOATING_WINDOW_PERMISSION)
            }
            .show()
    }

    override fun displayBrideNorLeaveConfirmationScreen() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(context.resolveText(Strings.leaveRaid.desc()))
            .setMessage(context.resolveText(Strings.leaveRaidMessage.desc()))
            .setPositiveButton(context.resolveText(Strings.leaveRaidPositive.desc())) { _, _ -> viewModel.onLeavePositiveClicked() }
            .setNeutralButton(context.resolveText(Strings.cancel.desc())) { _, _ -> }
            .create()
            .show()
    }

    override fun showRateHost(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        UiExtensions.navigateFragmentSafely(this, ToRateHostDirections(brideNorRatingInfo))
    }

    override fun showCounter(counterInformation: CounterInformation) {
        UiExtensions.navigateFragmentSafely(this, ToCounterDetailsDirections(counterInformation))
    }

    override fun displayMoveUpConfirmationDialog(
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
                viewModel.moveUpConfirmationPositiveCallback()
            }
            .setNegativeButtonText(negativeText)
            .create()
            .show()
    }

    override fun showToast(text: StringDesc) {
        val context = requireContext()
        Toast.makeText(context, text.toString(context), Toast.LENGTH_LONG).show()
    }

    override fun openBrideNor(userId: Int) {
        UiExtensions.navigateFragmentSafely(this, ToProfileDirections(userId))
    }

    /**
     * Finishing the room pops this destination from the navigation stack; the activity stays open.
     */
    override fun finish() {
        findNavController().navigateUp()
    }

    override fun navigateAwayFromRoom() {
        UiExtensions.navigateFragmentSafely(this, ToAuthDirections(false))
    }

    override fun copyToClipboard(label: StringDesc, message: String) {
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is resolved against the current context, so it follows the app's locale at
        // copy time.
        clipboard.setPrimaryClip(ClipData.newPlainText(label.toString(context), message))
    }

    override fun showDialog(dialogDefinition: DialogDefinition) {
        val context = context ?: return
        UiExtensions.showDialog(dialogDefinition, context)
    }

    override fun onMessageAdded(messageItem: BrideNorMessageItem) {

    }

    override fun onMessageUpdated(
        messageItem: BrideNorMessageItem,
        isSubscribed: Boolean,
        isKick: Boolean
    ) {

    }
}

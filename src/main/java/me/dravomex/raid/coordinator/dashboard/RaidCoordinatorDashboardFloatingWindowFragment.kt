/*
 * Hosts one raid room's dashboard in a FloatingWindowService window, keyed by Args.brideNorId, and
 * turns view-model events into child windows, dialogs, toasts, clipboard writes and share intents.
 * onCreate builds the dashboard and chat view models, setupToolbar inflates the chat panel and its
 * message list into the main binding, and markViewCreated then subscribes the streams and wires
 * the chat adapter. Because the shared lateinit fields are assigned in that sequence, the three
 * must run in that order. The coordinator view model comes from createViewModel, and its events
 * are bound in onViewModelReady. Whichever guest or host state view model the dashboard exposes is
 * rebound as it changes, and the something-went-wrong picker reports back through onActivityResult
 * with request code 22.
 */
package me.dravomex.raid.coordinator.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull

import kotlinx.parcelize.Parcelize

import me.pokemate.R

import me.dravomex.auth.AuthModule
import me.dravomex.conversation.bridenor.BrideNorActions
import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel
import me.dravomex.extensions.resolve
import me.dravomex.extensions.resolveText
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.KickLayerViewModel
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFloatingWindowFragment
import me.dravomex.raid.counter.CounterDetailsFloatingWindowFragment
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.userrating.rate.RateHostFloatingWindowFragment
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.FloatingWindowService

import app.observable.Disposable
import common.toStringDesc
import app.icons.StringIds
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardWindowBase as BaseFloatingBindingFragment
import app.ui2.BindingRecyclerAdapter
import util.createAndShow
import util.showAsOverlay
import helpers.buildDialog
import helpers.layoutInflater
import menus.DashboardSettingsMenuListener
import scrolling.scrollWithHandler
import app.raid.RaidCoordinatorInfoWindow
import app.solvatix.SolvaTixFragment
import app.databinding.EmptyListBinding
import app.databinding.RaidCoordinatorBinding5
import app.databinding.RaidCoordinatorDashboardChatBinding
import alert.support.DialogDefinition
import report.UserReportWindow
import messaging.isSystemMessage
import text.StringDesc
import app.viewmodel.ScopedViewModel
import me.dravomex.raid.coordinator.roomState

/**
 * Dashboard floating window for one raid room, identified by Args.brideNorId. It receives events
 * from the coordinator, kick-layer, guest/host state and chat view models.
 */
class RaidCoordinatorDashboardFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseFloatingBindingFragment<RaidCoordinatorViewModel>(service),
    RaidCoordinatorViewModel.RaidCoordinatorViewEvents,
    KickLayerViewModel.Listener,
    RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents,
    RaidCoordinatorDashboardHostStateViewModel.HostStateListener,
    RaidCoordinatorDashboardChatViewModel.ChatEvents {

    /**
     * Parcelable so it can travel inside a FloatingWindowFragmentDirection. brideNorId feeds each
     * view-model factory here and the report, members and info windows opened from this dashboard.
     */
    @Parcelize
    data class Args(
        val brideNorId: Int
    ) : FloatingWindowArgs

    /**
     * Assigned in onCreate. onStart, onResume, setupToolbar and markViewCreated all read it, so
     * calling any of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: RaidCoordinatorDashboardViewModel

    private lateinit var chatViewModel: RaidCoordinatorDashboardChatViewModel
    /**
     * This binding and chatContentBinding below are first assigned in setupToolbar and are read in
     * markViewCreated.
     */
    private lateinit var chatBinding: RaidCoordinatorDashboardChatBinding
    private lateinit var chatContentBinding: EmptyListBinding
    private lateinit var chatContentAdapter: BindingRecyclerAdapter<BrideNorMessageItem, BrideNorMessageItemViewModel>
    /**
     * Holds the responseData subscription of the current state view model. It is closed and
     * replaced on every stateViewModelData emission, so at most one state stream stays subscribed.
     */
    private var subscription: Disposable? = null

    /**
     * Main-thread handler, created on first use, that scrollWithHandler uses for its scroll.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override val toolbarId: Int = R.id.tbRaidCoordinator
    private val screenName = "raid_coordinator_dashboard"
    override val title: String get() = screenName

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_floating_window_raid_coordinator_dashboard


    /**
     * Events of the returned view model are not bound here; onViewModelReady binds them once the
     * base class calls it.
     */
    override fun createViewModel(): ScopedViewModel {
        return RaidModule.createRaidCoordinatorViewModel(
            args.brideNorId,
            isNewRoom = false,
            isHeavyAnalytics = true
        )
    }

    override fun onStart() {
        // Forwards start only to the current state view model and does nothing while none is set.
        dashboardViewModel.stateViewModelData.value?.onStart()
    }

    override fun onCreate() {
        super.onCreate()

        dashboardViewModel = RaidModule.createRaidCoordinatorDashboardViewModel(
            args.brideNorId
        )
        // The service is the lifecycle owner for the binding, and this fragment is the listener
        // for dashboard events, as it is for chat events below.
        dashboardViewModel.eventsDispatcher.bind(service, this)
        chatViewModel = RaidModule.createRaidCoordinatorDashboardChatViewModel(args.brideNorId)
        chatViewModel.events.bind(service, this)
    }

    override val variableId: Int = 12

    override fun markViewCreated() {
        super.markViewCreated()
        viewModel.roomState.subscribe(service)
        dashboardViewModel.observableResponse.subscribe(service)
        dashboardViewModel.kickLayer.events.bind(service, this)
        // A null state closes the old subscription and leaves subscription null. Guest states are
        // bound through eventsDispatcher and host states through events, while any other state
        // type only gets its responseData subscribed.
        dashboardViewModel.stateViewModelData.bind(service) { stateViewModel ->
            subscription?.close()
            subscription = stateViewModel?.responseData?.subscribe(service)
            if (stateViewModel is RaidCoordinatorDashboardGuestStateViewModel) {
                stateViewModel.eventsDispatcher.bind(service, this)
            } else if (stateViewModel is RaidCoordinatorDashboardHostStateViewModel) {
                stateViewModel.events.bind(service, this)
            }
        }

        chatViewModel.observableResponse.subscribe(service)
        // The service becomes the lifecycle owner so LiveData-backed expressions in the chat
        // layout update.
        chatBinding.lifecycleOwner = service
        // Picks a layout per message. A system message gets the system layout whatever its sender.
        // Otherwise the layout depends on senderId: when it equals the current user id, for
        // example both 7, the outgoing layout is used, and when it is 8 against 7, the incoming
        // one.
        chatContentAdapter = BindingRecyclerAdapter(
            context = service,
            resolveLayoutId = { item ->
                if (isSystemMessage(item)) {
                    R.layout.item_raid_room_message_system
                } else {
                    val isSender = AuthModule.getAuthManager().getCurrentUserId() == item.senderId
                    if (isSender) {
                        R.layout.item_raid_room_message_outgoing
                    } else {
                        R.layout.item_raid_room_message_incoming
                    }
                }
            },
            resolveViewModel = chatViewModel.itemFactory
        )
        chatContentBinding.recyclerView.adapter = chatContentAdapter
        // bindNotNull skips null emissions, so the adapter only ever receives a real list.
        chatViewModel.messages.bindNotNull(service) { messages ->
            chatContentAdapter.submitList(messages)
            val layoutManager =
                chatContentBinding.recyclerView.layoutManager as LinearLayoutManager
            // Returns -1 when no item is completely visible, which also passes the check below.
            // Values 0 and 1 trigger a scroll, and 2 or more leave the position alone.
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Only follow new messages while the list is still at its start
            if (firstVisibleItemPosition < 2) {
                scrollWithHandler(layoutManager, 9, mainHandler)
            }
        }
    }

    override fun onViewModelReady() {
        viewModel.events.bind(service, this)
    }

    override fun setupToolbar(view: View) {
        super.setupToolbar(view)

        // Must be set before executePendingBindings below so the main layout renders with
        // dashboard data.
        getBinding<RaidCoordinatorBinding5>().dashboardViewModel = dashboardViewModel

        val inflater = service.layoutInflater
        // With attachToParent true, the chat panel is added directly into content.buttonBar of the
        // main binding.
        chatBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_raid_coordinator_dashboard_chat,
            getBinding<RaidCoordinatorBinding5>().content.buttonBar,
            true
        )
        chatBinding.viewModel = chatViewModel
        val inflater2 = service.layoutInflater
        // The message list is nested inside chatBinding.chatContent.toolbarLayout, so chatBinding
        // has to exist first.
        chatContentBinding = DataBindingUtil.inflate(
            inflater2,
            R.layout.view_conversation_content,
            chatBinding.chatContent.toolbarLayout,
            true
        )

        // Flushes both bindings at once so the views show their values immediately instead of on
        // the next frame.
        getBinding<RaidCoordinatorBinding5>().executePendingBindings()
        chatBinding.executePendingBindings()
    }

    override fun finish() {
        // Stops the whole floating-window service, not only this window.
        service.stopSelf()
    }

    override fun showEmptyState() {
        val context = context ?: return
        // The window collapses before the launch, and a dialog is shown only when launchPokemonGo
        // returns one.
        service.collapse()
        val dialog = BrideNorActions.launchPokemonGo(context) {
            viewModel.raidAnalytics.trackLaunchPokemonGo()
        }
        if (dialog != null) {
            dialog.showAsOverlay()
        }
    }

    override fun showMessageMenu(messageItem: BrideNorMessageItem, isOwnMessage: Boolean, canDelete: Boolean) {
    }

    override fun showMessageTranslated(messageItem: BrideNorMessageItem) {
    }

    override fun onKick(profileItem: BrideNorMemberItem) {
        // Votes immediately, unlike kickMember, which asks for confirmation first.
        viewModel.voteToKick(profileItem)
    }

    override fun reportMember(profileItem: BrideNorMemberItem) {
        // The report carries the RAID_ROOM source, this room's id and the member's id and name.
        service.show(
            FloatingWindowFragmentDirection(
                "user_report",
                UserReportWindow.UserReportArgs(
                    UserReportInfo(
                        UserReportSource.RAID_ROOM,
                        args.brideNorId,
                        profileItem.id,
                        profileItem.name
                    )
                )
            )
        )
    }

    override fun refreshRoom() {
        viewModel.showMembersScreen()
    }

    /**
     * Opens the members window for the same room id.
     */
    override fun showRoomInfo() {
        service.show(
            FloatingWindowFragmentDirection(
                "raid_coordinator_members",
                RaidCoordinatorMembersFloatingWindowFragment.Args(args.brideNorId)
            )
        )
    }

    override fun kickMember(profileItem: BrideNorMemberItem) {
        val context = context ?: return
        // A member without a name gets no confirmation dialog and no vote.
        val name = profileItem.name ?: return
        context.createVoteToKickConfirmationAlert(name) {
            viewModel.voteToKick(profileItem)
        }.showAsOverlay()
    }

    override fun onLeaveRequested() {
        viewModel.onShareClicked()
    }

    override fun showLeaveSuccess() {
        val context = context ?: return
        // The positive button calls leaveBrideNor, and the neutral button only dismisses the
        // dialog.
        AlertDialog.Builder(context)
            .setTitle(
                context.resolveText(
                    StringIds.leaveBrideNorTitle.toStringDesc()
                )
            )
            .setMessage(
                context.resolveText(
                    StringIds.leaveBrideNorMessage.toStringDesc()
                )
            )
            .setPositiveButton(
                context.resolveText(
                    StringIds.leaveBrideNorConfirm.toStringDesc()
                )
            ) { _, _ ->
                viewModel.leaveBrideNor()
            }
            .setNeutralButton(
                context.resolveText(
                    StringIds.cancel.toStringDesc()
                )
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .showAsOverlay()
    }

    override fun showVoteToKickSuccess() {
    }

    override fun showProgress() {
        service.show(
            FloatingWindowFragmentDirection(
                "raid_coordinator_info",
                RaidCoordinatorInfoWindow.RaidCoordinatorInfoArgs(args.brideNorId)
            )
        )
    }

    override fun shareText(text: String) {
        // Collapse happens even when context is null and the share is skipped.
        service.collapse()
        val context = context ?: return
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as one tied to a service.
        val chooser = Intent.createChooser(sendIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    override fun showMessage(message: StringDesc) {
        val context = context ?: return
        Toast.makeText(context, message.resolve(context), Toast.LENGTH_LONG).show()
    }

    override fun showWelsaLixDialog() {
        viewModel.onMoveUpClicked()
    }

    override fun dismissDialog() {
        val context = context ?: return
        // The popup is anchored on the footer settings button, and its menu clicks go to
        // DashboardSettingsMenuListener with this fragment.
        val popupMenu = PopupMenu(context, getBinding<RaidCoordinatorBinding5>().footer.settingsButton.root)
        popupMenu.setOnMenuItemClickListener(DashboardSettingsMenuListener(this))
        popupMenu.inflate(R.menu.menu_raid_dashboard_settings)
        // The safe call keeps this working if the menu lacks the item, and the item is visible
        // only while isActionEnabled is true.
        val item = popupMenu.menu.findItem(R.id.action_make_raid_room_public)
        item?.setVisible(viewModel.isActionEnabled.value)
        popupMenu.show()
    }

    /**
     * Copies the raw text, with only the label needing resolution.
     */
    override fun copyToClipboard(label: StringDesc, text: String) {
        val context = context ?: return
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label.resolve(context), text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Both the label and the message are StringDesc values resolved against the context before
     * copying.
     */
    override fun copyToClipboard(label: StringDesc, message: StringDesc) {
        val context = context ?: return
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label.resolve(context), message.resolve(context))
        clipboard.setPrimaryClip(clip)
    }

    override fun openProfile(userId: Int) {
    }

    override fun navigateBack() {
    }

    override fun showCounterInfo(counterInformation: CounterInformation) {
        service.show(
            FloatingWindowFragmentDirection(
                "counter_details",
                CounterDetailsFloatingWindowFragment.Args(counterInformation)
            )
        )
    }

    /**
     * Pairs with showSomethingWentWrongOptions. For request 22 with result 1, the parcelable
     * stored under "something_went_wrong" goes to the current state view model. With no state view
     * model, nothing happens, and any other code pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // Result of the "something went wrong" window opened with request code 22
        if (requestCode == 22 && resultCode == 1) {
            dashboardViewModel.stateViewModelData.value?.let { stateViewModel ->
                data!!.getParcelable<SomethingWentWrongOption>("something_went_wrong")!!
                    .let { stateViewModel.onSomethingWentWrongOptionSelected(it) }
            }
        }
    }

    override fun onResume() {
        // Refreshes dashboard data on every resume, not only the first.
        dashboardViewModel.refresh()
    }

    override fun openUrl(url: String) {
    }

    override fun showCloseRoomMessage() {
    }

    /**
     * The same screen name serves as the direction name and as the window's own argument. Request
     * code 22 is what routes the chosen option back into onActivityResult.
     */
    override fun showSomethingWentWrongOptions(optionList: List<SomethingWentWrongOption>) {
        val screenName = "something_went_wrong"
        service.show(
            FloatingWindowFragmentDirection(
                screenName, GuestHostStateSomethingWentWrongFloatingWindowFragment.Args(
                    screenName,
                    optionList
                )
            ),
            requestCode = 22
        )
    }

    /**
     * The dialog is built from the definition against the current context and shown right away,
     * and nothing happens without a context.
     */
    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        dialog.buildDialog(
            context
        ).createAndShow()
    }

    /**
     * Result screens replace the current window through service.replace, while showRatingScreen
     * pushes the same "rate_guests" window with service.show.
     */
    override fun showRatingResult(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        service.replace(
            FloatingWindowFragmentDirection(
                "rate_guests",
                SolvaTixFragment.SolvaTixArgs(brideNorRatingInfo)
            )
        )
    }

    override fun showRatingScreen(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        service.show(
            FloatingWindowFragmentDirection(
                "rate_guests",
                SolvaTixFragment.SolvaTixArgs(brideNorRatingInfo)
            )
        )
    }

    /**
     * Opens "rate_host" on top of this window, whereas showRatingHostScreen swaps this window for
     * it.
     */
    override fun showRatingScreen2(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        service.show(
            FloatingWindowFragmentDirection(
                "rate_host",
                RateHostFloatingWindowFragment.Args(brideNorRatingInfo)
            )
        )
    }

    override fun showRatingHostScreen(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        service.replace(
            FloatingWindowFragmentDirection(
                "rate_host",
                RateHostFloatingWindowFragment.Args(brideNorRatingInfo)
            )
        )
    }

}

/*
 * Runs a raid room as a floating window hosted by a FloatingWindowService. Two view models are
 * involved: the base class builds the room view model through createViewModel, reached here
 * through roomViewModel, and onCreate builds the coordinator view model. Both event streams are
 * delivered to this fragment, which implements both event interfaces. It turns their events into
 * dialogs, toasts, clipboard writes, share intents and navigation to other floating windows
 * through service.show or service.openFragment. onCreate must run before onFragmentCreated and
 * dismissDialog, because both read the lateinit coordinatorViewModel.
 */
package me.dravomex.raid.coordinator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager

import app.observable.ObservableData as LiveData
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus

import kotlinx.parcelize.Parcelize

import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection

import me.dravomex.raid.coordinator.RaidCoordinatorWindowMenuClickListener as CallbackDispatcher
import app.ui.common.toDrawableId
import app.raid.RaidCoordinatorInfoWindow
import app.solvatix.SolvaTixFragment
import app.clan.channel.scrollToLatest
import app.databinding.FragmentFloatingWindowRaidCoordinatorRoomBinding
import app.icons.DrawableIds
import app.icons.StringIds
import app.util.createAndShow
import app.util.setMessageText
import app.util.setNegativeButtonTextNoCallback
import app.util.setPositiveButtonText
import app.util.setPositiveButtonTextNoCallback
import app.util.setTitleText
import app.util.showAsOverlay
import app.viewmodel.ScopedViewModel
import app.ui.style.primaryColor
import alert.builder.buildDialog
import alert.support.DialogDefinition
import recognition.isSystemMessage
import report.UserReportWindow

import me.pokemate.R

import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorActions
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.extensions.format
import me.dravomex.extensions.observe
import me.dravomex.extensions.resolveText
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFloatingWindowFragment
import me.dravomex.raid.counter.CounterDetailsFloatingWindowFragment
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.raid.members.BrideNorMembersFloatingWindowFragment
import me.dravomex.userrating.rate.RateHostFloatingWindowFragment
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.raid.coordinator.RaidCoordinatorRoomWindowBase as BaseStatefulDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import app.ui2.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.dravomex.raid.members.userId
import me.dravomex.raid.coordinator.window.createBrideNorViewModel
import me.dravomex.raid.coordinator.window.createRaidCoordinatorViewModel

/**
 * Takes the hosting service and Args; the brideNorId in Args keys both view models and every child
 * window opened below.
 */
internal class RaidCoordinatorRoomFloatingWindowFragment(
    service: FloatingWindowService,
    private val args: Args
) : BaseStatefulDataListFloatingWindowFragment(service),
  BrideNorViewModel.BrideNorEvent,
  RaidCoordinatorViewModel.RaidCoordinatorViewEvents {

  override val toolbarId: Int = R.id.tbRaidCoordinator

  override val fragmentTag: String = "raid_coordinator"

  @LayoutRes
  override val layoutId: Int = R.layout.fragment_floating_window_raid_coordinator_room

  @LayoutRes override val conversationLayoutId: Int = R.layout.view_conversation_content

  /**
   * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var coordinatorViewModel: RaidCoordinatorViewModel

  /**
   * Created on first use and bound to the main looper, so the delayed scroll in onFragmentCreated
   * runs on the UI thread.
   */
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

  /**
   * The cast holds only because createViewModel returns a BrideNorViewModel. Reading this before
   * the base class sets viewModel fails.
   */
  private val roomViewModel: BrideNorViewModel
    get() = viewModel as BrideNorViewModel

  /**
   * The base class calls this to build the room view model for args.brideNorId. All three flags
   * are false here, while the coordinator view model in onCreate passes finishEvents = true.
   */
  override fun createViewModel(): ScopedViewModel {
    return ConversationModule.createBrideNorViewModel(
      brideNorId = args.brideNorId,
      launchPokemonGo = false,
      finishEvents = false,
      showQrCodeDialog = false
    )
  }

  override fun onCreate() {
    // Runs the base setup first, before the coordinator view model exists.
    super.onCreate()
    coordinatorViewModel = RaidModule.createRaidCoordinatorViewModel(
      brideNorId = args.brideNorId,
      launchPokemonGo = false,
      finishEvents = true
    )
    // Coordinator events are tied to the service's lifecycle and handled by this fragment's
    // RaidCoordinatorViewEvents overrides; room events are hooked up later in onViewModelReady.
    coordinatorViewModel.events.observe(service, this)
  }

  override fun onTitleChanged(title: String) = Unit

  /**
   * Does nothing when the window has no context; otherwise the StringDesc label is resolved to
   * text with that context before the clip is set.
   */
  override fun copyToClipboard(label: StringDesc, message: String) {
    val context = context ?: return
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label.toString(context), message)
    clipboardManager.setPrimaryClip(clip)
  }

  /**
   * Tags the report with RAID_ROOM and the room id as its source, then opens the report window.
   */
  override fun reportUser(profileItem: BrideNorMemberItem) {
    UserReportInfo(
      source = UserReportSource.RAID_ROOM,
      sourceId = args.brideNorId,
      userId = profileItem.userId,
      username = profileItem.username
    ).also {
      // This local args shadows the class property, so inside this block args means the report
      // arguments, not the room Args.
      val args = UserReportWindow.UserReportArgs(info = it)
      service.show(FloatingWindowFragmentDirection("user_report", args))
    }
  }

  /**
   * Only the positive button reaches the view model, through confirmCloseRoom; the neutral button
   * just dismisses the dialog.
   */
  override fun displayBrideNorCloseConfirmationScreen() {
    val context = context ?: return
    AlertDialog.Builder(context)
      .setTitle(context.resolveText(StringIds.raidCloseRoomTitle.desc()))
      .setMessage(context.resolveText(StringIds.raidCloseRoomMessage.desc()))
      .setPositiveButton(
        context.resolveText(StringIds.raidCloseRoomPositiveButton.desc())
      ) { _, _ -> roomViewModel.confirmCloseRoom() }
      .setNeutralButton(
        context.resolveText(StringIds.cancelButton.desc())
      ) { dialog, _ -> dialog.dismiss() }
      .create()
      .showAsOverlay()
  }

  /**
   * The caller supplies all texts; only a positive answer calls onMoveUpConfirmed, and the
   * negative button has no callback.
   */
  override fun displayMoveUpConfirmationDialog(
    title: StringDesc,
    message: StringDesc,
    positiveButtonText: StringDesc,
    negativeButtonText: StringDesc
  ) {
    context?.let {
      AlertDialog
        .Builder(it)
        .setTitleText(title)
        .setMessageText(message)
        .setPositiveButtonText(positiveButtonText) { roomViewModel.onMoveUpConfirmed() }
        .setNegativeButtonTextNoCallback(negativeButtonText)
        .create()
        .showAsOverlay()
    }
  }

  /**
   * Opens the counter details window with the given counter data.
   */
  override fun showCounterInfo(counterInformation: CounterInformation) {
    CounterDetailsFloatingWindowFragment.Args(counterInformation = counterInformation).also {
      service.show(FloatingWindowFragmentDirection("counter_details", it))
    }
  }

  /**
   * Sends the rating info to the guest rating screen through openFragment, not show.
   */
  override fun showRatingResult(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
    SolvaTixFragment.SolvaTixArgs(brideNorRatingInfo).also {
      service.openFragment(FloatingWindowFragmentDirection("rate_guests", it))
    }
  }

  /**
   * Sends the same kind of rating info to the host rating screen, also through openFragment.
   */
  override fun showHostRating(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
    RateHostFloatingWindowFragment.Args(brideNorRatingInfo).also {
      service.openFragment(FloatingWindowFragmentDirection("rate_host", it))
    }
  }

  /**
   * The message joins two formatted StringDesc values with a single space. Unlike most dialogs
   * here, it is shown with createAndShow instead of showAsOverlay.
   */
  override fun showRoomInfoDialog() {
    val context = context ?: return
    AlertDialog
      .Builder(context)
      .setTitleText(StringIds.raidInfoTitle.desc())
      .setMessageText(
        StringIds
          .raidInfoPokemonLabel.format(StringIds.primaryColor.desc()) +
            " ".desc() + StringIds.raidInfoDetailsLabel.format(
          StringIds.primaryColor.desc()
        )
      )
      .setPositiveButtonTextNoCallback(StringIds.okButton.desc())
      .createAndShow()
  }

  /**
   * Shown as a long toast, and skipped when there is no context.
   */
  override fun showMessage(message: StringDesc) {
    context?.let { Toast.makeText(it, message.toString(it), Toast.LENGTH_LONG).show() }
  }

  /**
   * Builds and shows the toolbar's settings popup menu, anchored to the toolbar layout root. Item
   * clicks go to a CallbackDispatcher wrapping this fragment.
   */
  override fun dismissDialog() {
    val context = context ?: return
    val binding = binding as FragmentFloatingWindowRaidCoordinatorRoomBinding
    PopupMenu(context, binding.toolbarLayout.root).apply {
      setOnMenuItemClickListener(CallbackDispatcher(this@RaidCoordinatorRoomFloatingWindowFragment))
      inflate(R.menu.menu_raid_dashboard_settings)
      // The make-public item is shown only while coordinatorViewModel.isActionEnabled currently
      // holds true; a menu without that item is left as it is.
      menu.findItem(R.id.action_make_raid_room_public)?.let {
        it.isVisible = coordinatorViewModel.isActionEnabled.value
      }
    }.also { it.show() }
  }

  /**
   * Stops the hosting service itself, not just this screen; finish does the same.
   */
  override fun close() {
    service.stopSelf()
  }

  override fun showCoordinatorInfo() {
    RaidCoordinatorInfoWindow.Args(args.brideNorId).also {
      service.show(FloatingWindowFragmentDirection("raid_coordinator_info", it))
    }
  }

  override fun finish() {
    service.stopSelf()
  }

  /**
   * Collapses the floating window first, then starts a text/plain share chooser with no title.
   */
  override fun shareText(link: String) {
    service.collapse()
    context?.let { context ->
      Intent().also {
        it.action = Intent.ACTION_SEND
        it.putExtra(Intent.EXTRA_TEXT, link)
        it.type = "text/plain"
      }.let {
        val title = null
        Intent.createChooser(it, title).apply {
          // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called from a context that is
          // not an Activity.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
      }.also { context.startActivity(it) }
    }
  }

  /**
   * The dismiss listener fires both for the OK button and for any other dismissal, so
   * onTranslateOnboardingDismissed is reported either way.
   */
  override fun displayTranslateOnboardingDialog() {
    val context = context ?: return
    AlertDialog.Builder(context)
      .setIcon(DrawableIds.iconRes.toDrawableId())
      .setTitle(StringIds.raidTranslateTitle.desc().toString(context))
      .setMessage(StringIds.raidTranslateMessage.desc().toString(context))
      .setPositiveButton(StringIds.okButton.desc().toString(context)) { dialog, _ -> dialog.dismiss() }
      .setOnDismissListener { roomViewModel.onTranslateOnboardingDismissed() }
      .create()
      .showAsOverlay()
  }

  override fun showDialog(dialog: DialogDefinition) {
    val context = context ?: return
    dialog.buildDialog(context).createAndShow()
  }

  override fun onCountChanged(count: Int) = Unit

  /**
   * Collapses the window before launching the game. The helper reports the launch through
   * gameLauncher.onGameLaunched and may return a dialog, which is shown only when it is not null.
   */
  override fun launchPokemonGo() {
    val context = context ?: return
    service.collapse()
    BrideNorActions.launchPokemonGo(context) { roomViewModel.gameLauncher.onGameLaunched() }
      ?.showAsOverlay()
  }

  /**
   * Opens the room members window keyed by the room id.
   */
  override fun showRoomMembers(focusOnUserId: Int) {
    BrideNorMembersFloatingWindowFragment.Args(brideNorId = args.brideNorId).also {
      service.show(FloatingWindowFragmentDirection("raid_room_members", it))
    }
  }

  /**
   * Opens the coordinator members window, not a room info dialog.
   */
  override fun showRoomInfo() {
    RaidCoordinatorMembersFloatingWindowFragment.Args(brideNorId = args.brideNorId).also {
      service.show(FloatingWindowFragmentDirection("raid_coordinator_members", it))
    }
  }

  /**
   * These room events are ignored in this window.
   */
  override fun navigateBack() = Unit

  override fun showCloseRoomMessage() = Unit

  override fun showVoteToKickSuccess() = Unit

  /**
   * When the member has no username, no alert is shown and no kick is possible; confirming the
   * alert calls kickMember.
   */
  override fun displayKickAlert(profileItem: BrideNorMemberItem) {
    val context = context ?: return
    val username = profileItem.username ?: return
    createVoteToKickConfirmationAlert(
      context = context,
      username = username
    ) { roomViewModel.kickMember(profileItem) }.showAsOverlay()
  }

  /**
   * Same shape as the close dialog: only the positive button calls confirmLeaveRoom.
   */
  override fun displayBrideNorLeaveConfirmationScreen() {
    val context = context ?: return
    AlertDialog.Builder(context)
      .setTitle(context.resolveText(StringIds.raidLeaveRoomTitle.desc()))
      .setMessage(context.resolveText(StringIds.raidLeaveRoomMessage.desc()))
      .setPositiveButton(
        context.resolveText(StringIds.raidLeaveRoomPositiveButton.desc())
      ) { _, _ -> roomViewModel.confirmLeaveRoom() }
      .setNeutralButton(
        context.resolveText(StringIds.cancelButton.desc())
      ) { dialog, _ -> dialog.dismiss() }
      .create()
      .showAsOverlay()
  }

  /**
   * Picks a message row layout, checking system messages first, so a system message sent by the
   * current user still gets the system layout. A normal message whose senderId equals the
   * signed-in user's id is outgoing, and any other message is incoming.
   */
  override fun getMessageLayoutId(item: Any): Int {
    // Throws ClassCastException if the list ever holds an item that is not a BrideNorMessageItem.
    item as BrideNorMessageItem
    return when {
      item.isSystemMessage() -> R.layout.item_raid_room_message_system
      AuthModule.authManager.currentUserId() == item.senderId ->
        R.layout.item_raid_room_message_outgoing
      else -> R.layout.item_raid_room_message_incoming
    }
  }

  override fun onMessageClicked(messageItem: BrideNorMessageItem) {
    // do nothing
  }

  override fun onMessageStateChanged(
    messageItem: BrideNorMessageItem,
    invalidate: Boolean,
    locallySelected: Boolean
  ) {
  }

  /**
   * The room's messages stream serves as the loading state the base class watches.
   */
  override fun getLoadingState(model: BaseStatefulDataViewModel): LiveData<*> {
    return (model as BrideNorViewModel).messages
  }

  /**
   * Called once the base class has the room view model; from then on, room events reach this
   * fragment's BrideNorEvent overrides.
   */
  override fun onViewModelReady() {
    roomViewModel.events.observe(service, this)
  }

  override fun onRefresh() {
    // do nothing
  }

  /**
   * Hands the base class the room view model's own refresh action, so refreshing reloads that
   * model's data.
   */
  override fun getRefreshAction(model: BaseStatefulDataViewModel): () -> Unit {
    return (model as BrideNorViewModel).refreshAction
  }

  override fun onFragmentCreated() {
    super.onFragmentCreated()
    // Binds the coordinator view model to the layout's data binding variable
    (binding as FragmentFloatingWindowRaidCoordinatorRoomBinding).setVariable(12, coordinatorViewModel)
    // These subscriptions are tied to the service's lifecycle.
    coordinatorViewModel.roomState.subscribe(service)
    roomViewModel.members.subscribe(service)
    roomViewModel.roomInfo.subscribe(service)
    // On each messages emission, the list scrolls to the latest message after a delay of 6 only
    // when the first fully visible position is below 2. That covers 0, 1, and RecyclerView's -1
    // when no row is fully visible. At position 5, for example, the user has moved away and the
    // list stays put.
    roomViewModel.messages.bind(service) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
        layoutManager.scrollToLatest(scrollDelay = 6, handler = mainHandler)
      }
    }
  }

  /**
   * Parcelable, so it can travel inside a FloatingWindowFragmentDirection when this window is
   * opened.
   */
  @Parcelize
  data class Args(val brideNorId: Int) : FloatingWindowArgs
}

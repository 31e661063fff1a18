/*
 * Shows one room's message list inside a floating window run by FloatingWindowService, with the
 * room id from Args driving the BrideNorViewModel it creates. The base list window pulls rows
 * through createItemSource and getItemsLiveData, and getItemLayoutId picks a system, incoming or
 * outgoing row for each message. After onViewCreated binds the view model's event dispatcher,
 * view-model events land in the BrideNorEvent overrides. These overrides show overlay dialogs,
 * open other floating windows through the service, or stop the service. Changes to isPublic,
 * canClose and canMoveUp rebuild the toolbar menu, whose clicks go to a
 * BrideNorWindowMenuClickListener. Handlers that need a Context return early when it is null.
 */
package me.dravomex.conversation.bridenor.floatingwindow

import alert.support.DialogDefinition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.safedk.android.utils.Logger
import app.observable.ObservableData
import common.getText
import common.join
import common.text
import dev.icerock.moko.mvvm.utils.b
import app.dialog.CallbackClickListener
import app.dialog.DismissClickListener
import dialogbuilder.buildDialog
import drawables.getIntValue
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorWindowMenuClickListener as CallbackDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorActions
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.extensions.format
import me.dravomex.extensions.resolveText
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.counter.CounterDetailsFloatingWindowFragment
import me.dravomex.raid.members.BrideNorMembersFloatingWindowFragment
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.userrating.rate.RateHostFloatingWindowFragment
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingListWindow as BaseStatefulDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import app.ui2.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import ui.text.d_2
import ui.text.e_2
import app.solvatix.SolvaTixFragment
import recognition.isSystemMessage
import report.UserReportWindow
import app.icons.DrawableIds
import app.icons.StringIds
import style.getPrimaryColor
import app.ui.DialogClickHandler
import app.ui.DismissHandler
import util.createAndShow
import util.setMessageText
import util.setNegativeButtonTextNoCallback
import util.setPositiveButtonText
import util.setPositiveButtonTextNoCallback
import util.setTitleText
import util.showAsOverlay

/**
 * Floating-window chat for one raid room. It is also the BrideNorEvent listener, so view-model
 * events arrive at the overrides below.
 */
class BrideNorFloatingWindowFragment(
	service: FloatingWindowService,
	private val args: Args
) : BaseStatefulDataListFloatingWindowFragment(service), BrideNorViewModel.BrideNorEvent {

	@get:IdRes
	override val toolbarId: Int get() {
		return R.id.tbBrideNor
	}

	override val title: String
		get() = "raid_room"

	@LayoutRes
	override fun getContentLayoutId(): Int {
		return R.layout.view_conversation_content
	}

	@LayoutRes
	override fun getLayoutId(): Int {
		return R.layout.fragment_raid_room
	}

	override fun createViewModel(): ScopedViewModel {
		// Builds the view model for args.brideNorId. createItemSource, getItemsLiveData and
		// viewModelOf all cast back to BrideNorViewModel, so this must keep returning that type.
		return ConversationModule.createBrideNorViewModel(args.brideNorId, true, false, false)
	}

	override fun createItemSource(model: BaseStatefulDataViewModel): () -> Any? {
		// The model is always the BrideNorViewModel from createViewModel, so this cast and the
		// next one hold.
		return (model as BrideNorViewModel).itemSource
	}

	override fun getItemsLiveData(model: BaseStatefulDataViewModel): ObservableData<*> {
		return (model as BrideNorViewModel).messages
	}

	/**
	 * System messages are checked first; a row is outgoing only when a signed-in user sent it.
	 * Example: with current user 7, a senderId of 7 gives outgoing and a senderId of 9 gives
	 * incoming, and with no signed-in user every non-system message is incoming.
	 */
	override fun getItemLayoutId(entry: Any): Int {
		val item = entry as BrideNorMessageItem
		return if (isSystemMessage(item)) {
			R.layout.item_raid_room_message_system
		} else {
			val currentUserId = AuthModule.getAuthManager().currentUserId()
			if (currentUserId == null || currentUserId != item.senderId) {
				R.layout.item_raid_room_message_incoming
			} else {
				R.layout.item_raid_room_message_outgoing
			}
		}
	}

	override fun onMessageClicked(messageItem: BrideNorMessageItem) {
	}

	override fun onMessageUpdated(messageItem: BrideNorMessageItem, wasAdded: Boolean, wasUpdated: Boolean) {
	}

	override fun findToolbar() {
		// The base class must find the toolbar before the room menu can be inflated into it;
		// setupMenu later sets these items' titles and visibility.
		super.findToolbar()
		toolbar.inflateMenu(R.menu.menu_floating_window_raid_room)
	}

	override fun onViewCreated(view: View) {
		super.onViewCreated(view)
		// Sends view-model events to this fragment's BrideNorEvent overrides for the life of the
		// service.
		viewModelOf(this).eventsDispatcher.bind(service, this)
		subscribe(viewModelOf(this).titleText, service)
		subscribe(viewModelOf(this).subtitleText, service)
		// Each of the three flags calls setupMenu on change, ignoring the passed value, so item
		// visibility is recomputed from .value whenever isPublic, canClose or canMoveUp changes.
		viewModelOf(this).isPublic.b(service, callback@ { value ->
			setupMenu()
		})
		viewModelOf(this).canClose.b(service, callback@ { value ->
			setupMenu()
		})
		viewModelOf(this).canMoveUp.b(service, callback@ { value ->
			setupMenu()
		})
	}

	override fun setupMenu() {
		// Without a context nothing is rebuilt, and the menu keeps its previous state.
		val context = context ?: return
		val menu = toolbar.menu
		toolbar.overflowIcon = ContextCompat.getDrawable(context, DrawableIds.overflowIcon.getIntValue())

		// findItem?.apply skips any id missing from the inflated menu. The !! needs canClose to
		// hold a value by the time the menu is built, and the same holds for canMoveUp and
		// isPublic below.
		menu.findItem(R.id.action_close_raid_room)?.apply {
			isVisible = viewModelOf(this@BrideNorFloatingWindowFragment).canClose.value!!
			title = StringIds.closeBrideNor.getText().a(context)
		}

		menu.findItem(R.id.action_leave_raid_room)?.apply {
			title = StringIds.leaveBrideNor.getText().a(context)
		}

		menu.findItem(R.id.action_share)?.apply {
			title = StringIds.share.getText().a(context)
		}

		menu.findItem(R.id.action_display_members)?.apply {
			title = StringIds.displayMembers.getText().a(context)
		}

		menu.findItem(R.id.action_move_up)?.apply {
			isVisible = viewModelOf(this@BrideNorFloatingWindowFragment).canMoveUp.value!!
			title = StringIds.moveUp.getText().a(context)
		}

		// Visibility follows isPublic directly, so this item shows only while isPublic is true.
		menu.findItem(R.id.action_make_raid_room_public)?.apply {
			isVisible = viewModelOf(this@BrideNorFloatingWindowFragment).isPublic.value!!
			title = StringIds.makeBrideNorPublic.getText().a(context)
		}

		// Set on every rebuild, replacing the previous listener; clicks are handed to
		// BrideNorWindowMenuClickListener together with this fragment.
		toolbar.setOnMenuItemClickListener(CallbackDispatcher(this))
	}

	/**
	 * Puts the message on the clipboard as plain text, with a clip label resolved from stringDesc;
	 * it returns silently without a context.
	 */
	override fun copyMessage(stringDesc: e_2, message: String) {
		val context = context ?: return
		val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		clipboardManager.setPrimaryClip(
			ClipData.newPlainText((stringDesc as d_2).a(context), message)
		)
	}

	/**
	 * Shows a long toast, or nothing when the fragment has no context.
	 */
	override fun showMessage(stringDesc: e_2) {
		context?.let { context ->
			Toast.makeText(context, stringDesc.a(context), Toast.LENGTH_LONG).show()
		}
	}

	/**
	 * Stopping the service ends the whole floating window, not just this screen.
	 */
	override fun finish() {
		service.stopSelf()
	}

	/**
	 * Also stops the service, so this has the same effect as finish.
	 */
	override fun dismissDialog() {
		service.stopSelf()
	}

	/**
	 * Overlay confirmation in which only the positive button calls leaveBrideNor; the neutral
	 * cancel button gets a DismissClickListener and makes no view-model call.
	 */
	override fun displayBrideNorLeaveConfirmationScreen() {
		context?.let { context ->
			val dialog = AlertDialog.Builder(context)
				.setTitle(context.resolveText(StringIds.leaveBrideNor.getText()))
				.setMessage(context.resolveText(StringIds.leaveBrideNorConfirmationMessage.getText()))
				.setPositiveButton(context.resolveText(StringIds.leaveBrideNorConfirmButton.getText()), CallbackClickListener({
					viewModelOf(this).leaveBrideNor()
				}, 1))
				.setNeutralButton(context.resolveText(StringIds.cancel.getText()), DismissClickListener.IGNORE_TWO)
				.create()
			showAsOverlay(dialog)
		}
	}

	override fun showBrideNorInfo() {
		context?.let {
			// The message is the first and second info paragraphs, each formatted with the primary
			// color text and joined by a single space.
			createAndShow(
				AlertDialog.Builder(it)
					.setTitleText(StringIds.brideNorInfoTitle.getText())
					.setMessageText(
						StringIds.brideNorInfoFirstParagraph.format(StringIds.getPrimaryColor().getText())
							.join(text(" "))
							.join(StringIds.brideNorInfoSecondParagraph.format(StringIds.getPrimaryColor().getText()))
					)
					.setPositiveButtonTextNoCallback(StringIds.ok.getText())
			)
		}
	}

	/**
	 * Works like the leave confirmation, but the positive button calls closeBrideNor instead.
	 */
	override fun displayBrideNorCloseConfirmationScreen() {
		context?.let { context ->
			val dialog = AlertDialog.Builder(context)
				.setTitle(context.resolveText(StringIds.closeBrideNor.getText()))
				.setMessage(context.resolveText(StringIds.closeBrideNorConfirmationMessage.getText()))
				.setPositiveButton(context.resolveText(StringIds.closeBrideNorConfirmButton.getText()), CallbackClickListener({
					viewModelOf(this).closeBrideNor()
				}, 2))
				.setNeutralButton(context.resolveText(StringIds.cancel.getText()), DismissClickListener.IGNORE_THREE)
				.create()
			showAsOverlay(dialog)
		}
	}

	/**
	 * Opens the user report window with source RAID_ROOM, this room's id, and the member's userId
	 * and nickname.
	 */
	override fun showMemberProfile(profileItem: BrideNorMemberItem) {
		service.show(FloatingWindowFragmentDirection(
			"user_report",
			UserReportWindow.Args(UserReportInfo(UserReportSource.RAID_ROOM, args.brideNorId, profileItem.userId, profileItem.nickname))
		))
	}

	override fun displayKickAlert(profileItem: BrideNorMemberItem) {
		val context = context ?: return
		// A member with a null nickname gets no alert, so no kick vote can start from here.
		profileItem.nickname?.let { nickname ->
			showAsOverlay(createVoteToKickConfirmationAlert(context, nickname) {
				viewModelOf(this).kickMember(profileItem)
			})
		}
	}

	/**
	 * All four texts come from the view model; only the positive button reports back, through
	 * confirmMoveUp.
	 */
	override fun displayMoveUpConfirmationDialog(title: e_2, message: e_2, positiveButton: e_2, negativeButton: e_2) {
		val context = context ?: return
		val dialog = AlertDialog.Builder(context)
			.setTitleText(title)
			.setMessageText(message)
			.setPositiveButtonText(positiveButton) {
				viewModelOf(this).confirmMoveUp()
			}
			.setNegativeButtonTextNoCallback(negativeButton)
			.create()
		showAsOverlay(dialog)
	}

	/**
	 * Opens the host rating window through openFragment with the sanitized rating info.
	 */
	override fun showRateHost(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
		service.openFragment(FloatingWindowFragmentDirection(
			"rate_host",
			RateHostFloatingWindowFragment.Args(brideNorRatingInfo)
		))
	}

	/**
	 * Builds the dialog from its definition and shows it; nothing happens without a context.
	 */
	override fun showDialog(dialogDefinition: DialogDefinition) {
		val context = context ?: return
		val dialog = buildDialog(dialogDefinition, context)
		createAndShow(dialog)
	}

	/**
	 * Shares the link as plain text through the system chooser. FLAG_ACTIVITY_NEW_TASK is added
	 * because the start comes from a context that need not be an activity.
	 */
	override fun shareLink(link: String) {
		context?.let {
			val intent = Intent().apply {
				action = Intent.ACTION_SEND
				putExtra(Intent.EXTRA_TEXT, link)
				type = "text/plain"
			}
			safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(it, Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
		}
	}

	override fun launchPokemonGo() {
		// The window collapses before the launch. If BrideNorActions returns a dialog, it is shown
		// as an overlay, and the callback logs the launch in raidAnalytics.
		context?.let { context ->
			service.collapse()
			BrideNorActions.launchPokemonGo(context) {
				viewModelOf(this).raidAnalytics.logLaunched()
			}?.let(::showAsOverlay)
		}
	}

	/**
	 * The dismiss listener calls onTranslateDismissed however the dialog closes, including through
	 * OK.
	 */
	override fun displayTranslateOnboardingDialog() {
		context?.let {
			val dialog = AlertDialog.Builder(it)
				.setIcon(DrawableIds.translateIcon.getIntValue())
				.setTitle(StringIds.translateOnboardingTitle.getText().a(it))
				.setMessage(StringIds.translateOnboardingMessage.getText().a(it))
				.setPositiveButton(StringIds.ok.getText().a(it), DialogClickHandler.NO_OP_FIRST)
				.setOnDismissListener(DismissHandler { viewModelOf(this).onTranslateDismissed() })
				.create()
			showAsOverlay(dialog)
		}
	}

	/**
	 * The members window is keyed by args.brideNorId, not by the id parameter.
	 */
	override fun showBrideNorMembers(id: Int) {
		service.show(FloatingWindowFragmentDirection(
			"raid_room_members",
			BrideNorMembersFloatingWindowFragment.Args(args.brideNorId)
		))
	}

	override fun showCounterDetails(counterInformation: CounterInformation) {
		service.show(FloatingWindowFragmentDirection(
			"counter_details",
			CounterDetailsFloatingWindowFragment.Args(counterInformation)
		))
	}

	/**
	 * Opens the guest rating window with the same sanitized info type that showRateHost receives.
	 */
	override fun showSolvaTix(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
		service.openFragment(FloatingWindowFragmentDirection(
			"rate_guests",
			SolvaTixFragment.Args(brideNorRatingInfo)
		))
	}

	override fun openBrideNorList() {
	}

	override fun showText(text: String) {
	}

	override fun scrollToPosition(position: Int) {
	}

	override fun hideKeyboard() {
	}

	override fun scrollToBottom() {
	}

	override fun showKeyboard() {
	}

	companion object {
		/**
		 * The cast holds because createViewModel returns a BrideNorViewModel.
		 */
		private fun viewModelOf(fragment: BrideNorFloatingWindowFragment): BrideNorViewModel {
			return fragment.getViewModel() as BrideNorViewModel
		}

		/**
		 * Logs a fixed debug line and then starts the activity; a null intent is logged but
		 * nothing is started.
		 */
		@JvmStatic
		fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
			context: Context,
			intent: Intent?
		) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) return
			context.startActivity(intent)
		}
	}

	/**
	 * Parcelable arguments for this window: only brideNorId is written, and it is read back as a
	 * single int.
	 */
	data class Args(val brideNorId: Int) : FloatingWindowArgs {
		/**
		 * Returns 0 because the parcel carries no file descriptors.
		 */
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * The write order here must match createFromParcel, so any new field has to be written and
		 * read at the same position.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(brideNorId)
		}

		/**
		 * Rebuilds Args from a single int; newArray returns an array of nulls of the requested
		 * size.
		 */
		class ArgsCreator : Parcelable.Creator<Args> {
			override fun createFromParcel(parcel: Parcel): Args {
				return Args(parcel.readInt())
			}

			override fun newArray(size: Int): Array<Args?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
		}
	}
}

/*
 * Shows one room's message list inside a parent fragment and carries out the events its
 * BrideNorViewModel sends back. The view model is built from the room id and private flag in the
 * fragment arguments, and it is handed this fragment as its BrideNorEvent target in
 * onViewModelReady. Confirmations and notices are shown as local dialogs that report the user's
 * choice back to the view model. Navigation, member, rating and counter events go to the parent
 * fragment through BrideNorListener. Copying, opening links and sharing use the system clipboard
 * and activity intents.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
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
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.safedk.android.utils.Logger
import currency.coinsName
import databinding.DialogPrivateRoomCreatedBinding
import databinding.ViewConversationContentBinding
import dev.icerock.moko.mvvm.utils.a
import dialogs.setMessageText
import dialogs.setNegativeButtonText
import dialogs.setNeutralButtonText
import dialogs.setPositiveButtonText
import dialogs.setTitleText
import display.showDialog
import display.showToast
import graphics.drawableOf
import localization.resourceText
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.extensions.format
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.raid.coordinator.RaidCoordinatorRoomBase as BaseStatefulDataListFragment
import me.pokemate.R
import recognition.isSystemMessage
import resources.Images
import resources.Strings
import scrolling.scrollTo
import text.LocalizedText
import text.ResourceText

class RaidCoordinatorRoomFragment : BaseStatefulDataListFragment<BrideNorViewModel, BrideNorMessageItem>(), BrideNorViewModel.BrideNorEvent {
    override val viewModelClass = BrideNorViewModel::class.java
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_raid_room_common
    @LayoutRes
    override val contentLayoutId: Int = R.layout.view_conversation_content

    /**
     * Read from the arguments on first use: requireArguments throws if no bundle was set, and a
     * missing key yields 0.
     */
    private val roomId: Int by lazy {
        requireArguments().getInt(ARG_ROOM_ID)
    }
    /**
     * A missing key yields false, so a bundle without this flag opens the room as not private.
     */
    private val isPrivate: Boolean by lazy {
        requireArguments().getBoolean(ARG_IS_PRIVATE)
    }

    /**
     * Built once, on first use, from the main looper, and handed to every scrollTo call in the
     * list callback below.
     */
    private val mainHandler: Handler by lazy {
         Handler(Looper.getMainLooper())
    }

    /**
     * Reading roomId and isPrivate here triggers the argument lookups, so the arguments must
     * already be set when the view model is created.
     */
    override fun createViewModel() =
        ConversationModule.createBrideNorViewModel(roomId, false, false, isPrivate)

    override fun onViewModelReady() {
        // Hands this fragment, which implements BrideNorEvent, to the view model's actions, so the
        // event methods below are the ones it calls.
        viewModel.actions.bind(this, this)
    }

    /**
     * Accepted but has no effect; in this fragment the list scrolls only from the list-data
     * callback in onActivityCreated.
     */
    override fun onMessageSent() {}

    override fun finish() {
        getRoomListener()?.finish()
    }

    /**
     * System messages are checked first, so a system message with the current user's sender id
     * still gets the system layout. Otherwise a message whose senderId equals currentUserId() is
     * outgoing, and any other sender is incoming.
     */
    override fun getItemLayoutRes(item: BrideNorMessageItem): Int =
        when {
            item.isSystemMessage() -> {
                R.layout.item_raid_room_message_system
            }
            item.senderId != AuthModule.authManager.currentUserId() -> {
                R.layout.item_raid_room_message_incoming
            }
            else -> {
                R.layout.item_raid_room_message_outgoing
            }
        }

    override fun getListData(viewModel: BrideNorViewModel) =
        viewModel.listData

    override fun getLoadMoreAction(viewModel: BrideNorViewModel): () -> Unit =
        viewModel.loadMoreAction

    /**
     * Returns without copying when the fragment has no context. The clip label is the title
     * resolved as a ResourceText against that context.
     */
    override fun copyToClipboard(title: LocalizedText?, message: String) {
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText((title as ResourceText).resolve(context), message))
    }

    override fun scrollToPosition(position: Int) {}

    override fun onIndexSelected(index: Int) {
        getRoomListener()?.onIndexSelected(index)
    }

    override fun scrollToBottom() {}

    override fun onClose() {
        getRoomListener()?.onClose()
    }

    override fun onRoomLeft() {
        getRoomListener()?.onRoomLeft()
    }

    /**
     * Uri.parse does not reject bad text. If no activity can handle the view intent, startActivity
     * throws ActivityNotFoundException, which is caught here and shown through showError.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }

        try {
            startActivitySafely(this, intent)
        } catch (e: ActivityNotFoundException) {
            showError()
        }
    }

    /**
     * Only the positive button calls back to the view model. Cancel and any other dismissal just
     * close the dialog.
     */
    override fun displayMoveUpInsufficientCoinsDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitleText(resourceText(Strings.moveUpInsufficientCoinsTitle))
            .setMessageText(format(Strings.moveUpInsufficientCoinsMessage, resourceText(Strings.coinsName())))
            .setPositiveButtonText(resourceText(Strings.earnMoreCoins)) {
                viewModel.onEarnMoreCoinsButtonClicked()
            }
            .setNegativeButtonText(resourceText(Strings.cancel))
            .show()
    }

    override fun displayHostPrivateRoomCreatedAlert() {
        val context = context ?: return
        val binding = DialogPrivateRoomCreatedBinding.inflate(LayoutInflater.from(context))
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update while this fragment is active.
        binding.lifecycleOwner = this

        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButtonText(resourceText(Strings.privateRoomCreatedPositive)) {
                viewModel.acknowledgePrivateRoom()
            }
            .setNeutralButtonText(resourceText(Strings.ok))
            .show()
    }

    override fun showDialog(dialogDefinition: DialogDefinition) {
        val context = context ?: return
        dialogDefinition.showDialog(context)
    }

    /**
     * Subscribes to loading states, error messages and list changes once the activity exists, and
     * passes this fragment as the owner of each subscription.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(viewModel) {
            loadingStates.subscribe(this@RaidCoordinatorRoomFragment)

            errorMessages.subscribe(this@RaidCoordinatorRoomFragment)

            // Scrolls only while one of the first items is still completely visible
            listData.a(this@RaidCoordinatorRoomFragment) {
                // Assumes the content binding is ViewConversationContentBinding with a
                // LinearLayoutManager, which matches contentLayoutId.
                val layoutManager = (contentBinding as ViewConversationContentBinding).recyclerView.layoutManager as LinearLayoutManager
                // findFirstCompletelyVisibleItemPosition gives NO_POSITION (-1) when no item is
                // fully visible, so -1, 0 and 1 all pass. For example, a value of 5 skips the
                // scroll.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                    layoutManager.scrollTo(7, mainHandler)
                }
            }
        }
    }

    override fun shareLink(link: String) {
        // Fails when the fragment is not attached
        requireContext()
        // Plain-text send intent wrapped in a chooser with no title, so the user picks the target
        // app each time.
        val sendIntent: Intent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, link)
        sendIntent.setType("text/plain")

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivitySafely(this, shareIntent)
    }

    override fun displayTranslateOnboardingDialog() {
        // Unlike the other dialog methods, this one throws when the fragment is detached instead
        // of returning quietly.
        val context = requireContext()
        AlertDialog.Builder(context)
            .setIcon(drawableOf(Images.translateOnboardingIcon))
            .setTitle(resourceText(Strings.translateOnboardingTitle).resolve(context))
            .setMessage(resourceText(Strings.translateOnboardingMessage).resolve(context))
            .setPositiveButton(resourceText(Strings.ok).resolve(context)) { _, _ -> }
            .setOnDismissListener { viewModel.dismissTranslateOnboarding() }
            .create()
            .show()
    }

    override fun displayBrideNorCreatedDialog() {
        val manufacturerName = Build.MANUFACTURER
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitleText(resourceText(Strings.brideNorCreatedTitle))
            .setMessageText(format(Strings.brideNorCreatedMessage, resourceText(Strings.coinsName())))
            .setPositiveButtonText(resourceText(Strings.brideNorCreatedPositive)) {
                viewModel.acknowledgeBrideNorCreated()
            }
            .show()
    }

    /**
     * The texts are passed through as given, nullable. Confirm calls confirmMoveUp, while deny and
     * other dismissals only close the dialog.
     */
    override fun displayMoveUpConfirmationDialog(titleString: LocalizedText?, messageString: LocalizedText?, confirmButtonTextString: LocalizedText?, denyButtonTextString: LocalizedText?) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitleText(titleString)
            .setMessageText(messageString)
            .setPositiveButtonText(confirmButtonTextString) {
                viewModel.confirmMoveUp()
            }
            .setNegativeButtonText(denyButtonTextString)
            .create()
            .show()
    }

    override fun onMemberOpened(profileItem: BrideNorMemberItem) {
        getRoomListener()?.onMemberOpened(profileItem)
    }

    override fun onRatingRequested(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        getRoomListener()?.onRatingRequested(brideNorRatingInfo)
    }

    /**
     * When no listener is present, the elvis operator returns Unit, which keeps the return type
     * Unit.
     */
    override fun onRatingDisplayed(brideNorRatingInfo: SanitizedBrideNorRatingInfo) =
        getRoomListener()?.onRatingDisplayed(brideNorRatingInfo) ?: Unit

    /**
     * Null unless the parent fragment implements BrideNorListener; every forwarding call below
     * then does nothing.
     */
    fun getRoomListener(): BrideNorListener? = parentFragment as? BrideNorListener

    /**
     * The toast needs a context, so nothing is shown while the fragment is detached.
     */
    override fun showErrorMessage(message: LocalizedText?) {
        val context = context ?: return
        message.showToast(context)
    }

    override fun onMessageAdded(messageItem: BrideNorMessageItem) {}

    override fun onMessageUpdated(messageItem: BrideNorMessageItem, shouldGroup: Boolean, shouldDragDownPrevious: Boolean) {}

    override fun onMemberSelected(profileItem: BrideNorMemberItem) {
        getRoomListener()?.onMemberSelected(profileItem)
    }

    override fun onShareRequested() {
        getRoomListener()?.onShareRequested()
    }

    override fun onInviteRequested() {
        getRoomListener()?.onInviteRequested()
    }

    override fun onCounterUpdated(counterInformation: CounterInformation) {
        getRoomListener()?.onCounterUpdated(counterInformation)
    }

    /**
     * The parent fragment has to implement this for the forwarded room events to reach anything.
     */
    interface BrideNorListener {
        fun onClose()
        fun finish()
        fun onIndexSelected(position: Int)
        fun onMemberOpened(profileItem: BrideNorMemberItem)
        fun onRoomLeft()
        fun onMemberSelected(profileItem: BrideNorMemberItem)
        fun onShareRequested()
        fun onInviteRequested()
        fun onCounterUpdated(counterInformation: CounterInformation)
        fun onRatingRequested(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
        fun onRatingDisplayed(brideNorRatingInfo: SanitizedBrideNorRatingInfo)
    }

    companion object {
        /**
         * Argument keys read by the lazy roomId and isPrivate properties.
         */
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_IS_PRIVATE = "is_private"

        // Logs the call, ignores a null intent and otherwise starts the activity
        @JvmStatic
        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Any ActivityNotFoundException from here reaches the caller. openUrl catches it,
            // while shareLink does not.
            fragment.startActivity(intent)
        }
    }
}

/*
 * Shows a direct-message conversation with one user as a list in a floating window hosted by a
 * FloatingWindowService, on top of a stateful-list base class. The view model is built from the
 * Args user id and username. Once the model is ready, the fragment registers itself to receive
 * that model's view events and handles them by copying text, showing toasts, opening links, the
 * report window or a block confirmation. markViewCreated connects model state to the view:
 * conversation info, message updates and authentication state. Every cast to ConversationViewModel
 * relies on createViewModel returning that type.
 */
package me.dravomex.conversation.directmessage

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dev.icerock.moko.mvvm.utils.a
import dev.icerock.moko.mvvm.utils.b
import dialogs.createConfirmationDialog
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import kotlinx.parcelize.Parcelize
import me.dravomex.conversation.directmessage.ConversationMenuClickListener as CallbackDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.extensions.register
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.MessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.repository.DataState
import app.ui2.BaseFloatingStatefulDataListWindow as BaseStatefulDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import app.ui2.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.pokemate.R
import app.observable.ObservableData
import overlay.showAsOverlay
import report.UserReportWindow
import resources.getIntValue
import resources.toDataState
import scroll.scrollToPosition
import ui.text.ResourceStringDesc
import text.StringDesc
import toasts.showToast
import app.viewmodel.ScopedViewModel

class ConversationFloatingWindowFragment(service: FloatingWindowService, val args: Args) :
        BaseStatefulDataListFloatingWindowFragment(service), ConversationViewModel.ViewEvents {
    @Parcelize
    data class Args(val userId: Int, val username: String?) : FloatingWindowArgs

    /**
     * Built lazily on the main looper and passed to scrollToPosition, which uses it to carry out
     * the scroll.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.fragment_conversation
    override val title: String
        get() = "conversation"
    override val toolbarId: Int
        get() = R.id.tbConversation
    @get:LayoutRes
    override val contentLayoutId: Int
        get() = R.layout.view_conversation_content

    override fun onViewModelReady() {
        (viewModel as ConversationViewModel).eventsDispatcher.register(service, this)
    }

    override fun markViewCreated() {
        super.markViewCreated()

        (viewModel as ConversationViewModel).conversationInfoState.a(service) {
            // The conversation state is subscribed only when the info reaches STATE_LOADED; any
            // other state, including null, does nothing here.
            if (it?.toDataState() == DataState.STATE_LOADED) {
                (viewModel as ConversationViewModel).conversationState.subscribe(service)
            }
        }

        (viewModel as ConversationViewModel).messages.a(service) {
            (recyclerView.layoutManager as LinearLayoutManager).apply {
                val firstCompletelyVisibleItemPosition = findFirstCompletelyVisibleItemPosition()
                // Positions 0 or 1, or -1 when no item is fully visible, cause a scroll to
                // position 2. For example, if item 5 is the first fully visible item, the list
                // stays where it is.
                if (firstCompletelyVisibleItemPosition < 2) {
                    scrollToPosition(2, mainHandler)
                }
            }
        }
        (viewModel as ConversationViewModel).isAuthenticated.b(service) {
            // setupMenu reads isAuthenticated.value itself rather than a lambda argument.
            setupMenu()
        }
    }

    override fun setupMenu() {
        // Without a context the menu is left as it was, including any earlier items.
        val context = context ?: return
        // Clearing first stops repeated calls from inflating the menu on top of itself.
        toolbar.menu?.clear()
        // Only true shows the menu; false or null leaves it empty.
        if ((viewModel as ConversationViewModel).isAuthenticated.value == true) {
            toolbar.inflateMenu(R.menu.menu_conversation)
            toolbar.overflowIcon = ContextCompat.getDrawable(context, DrawableIds.iconRes.getIntValue())
            toolbar.setOnMenuItemClickListener(CallbackDispatcher(this))
        }

        // The profile action is hidden whenever the menu is set up. When the user isn't
        // authenticated the menu is empty, so findItem returns null and the safe call skips the
        // change.
        toolbar.menu.findItem(R.id.action_profile)?.isVisible = false
    }

    override fun createViewModel(): ScopedViewModel {
        return ConversationModule.createConversationViewModel(null, args.userId, args.username)
    }

    override fun adapterSource(model: BaseStatefulDataViewModel): Function0<*> =
        (model as ConversationViewModel).messageItemFactory

    override fun dataSource(model: BaseStatefulDataViewModel): ObservableData<*> =
        (model as ConversationViewModel).messages

    override fun getItemLayoutId(item: Any): Int {
        with(item as MessageItem) {
            // A message from any sender other than the current user uses the incoming layout, and
            // the user's own messages use the outgoing one.
            return if (AuthModule.authManager.getCurrentUserId() != senderId) R.layout.item_message_incoming else R.layout.item_message_outgoing
        }
    }

    override fun copyToClipboard(label: StringDesc, message: String) {
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label must be a ResourceStringDesc; any other StringDesc makes this cast throw.
        val clip = ClipData.newPlainText((label as ResourceStringDesc).resolve(context), message)
        clipboard.setPrimaryClip(clip)
    }

    override fun showReportDialog(userId: Int, username: String?) {
        // Opens the report window as a further floating window with CONVERSATION as the source.
        service.show(
            FloatingWindowFragmentDirection(
                "user_report",
                UserReportWindow.Args(UserReportInfo(UserReportSource.CONVERSATION, null, userId, username))
            )
        )
    }

    override fun showProfileWithLogin(reason: Int) {
        TODO("Not yet implemented")
    }

    override fun openUserProfile(id: Int) {
        TODO("Not yet implemented")
    }

    override fun showMessage(desc: StringDesc) {
        // With no context the message is dropped without a toast.
        desc.showToast(context ?: return)
    }

    override fun showLoginActivity() {
        // A login request stops the whole floating service instead of starting an activity.
        service.stopSelf()
    }

    override fun finish() {
        // Closing closes this window only, back to the one beneath.
        service.clearFragments()
    }

    override fun launchPokemonGo() {
        TODO("Not yet implemented")
    }

    override fun openUrl(url: String) {
        val context = context ?: return
        try {
            // Starting an activity from a context that isn't an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. If no app can handle the URL, a generic error toast is shown
            // instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            showMessage(StringResolver.resource(StringIds.errorGeneric))
        }
    }

    override fun showBlockUserDialog(username: String) {
        // With no context no dialog appears; the block goes through only when the user confirms,
        // through confirmBlockUser.
        showAsOverlay((context ?: return).createConfirmationDialog(username) {
            (viewModel as ConversationViewModel).confirmBlockUser()
        })
    }

    override fun onTranslateFinished(messageItem: MessageItem) {
    }

    override fun showMessageOptions(messageItem: MessageItem) {
    }
}

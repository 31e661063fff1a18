package me.dravomex.conversation.directmessage

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.observable.ObservableData
import app.resource.Resource
import auth.AuthManager
import me.dravomex.network.model.ConversationInfo
import me.dravomex.network.model.ConversationResponse
import me.pokemate.R

// The names the conversation floating window reads for what ConversationViewModel and the
// screen's other parts hold under their own names.

/** The conversation's info ([ConversationViewModel.observableConversationInfo]). */
val ConversationViewModel.conversationInfoState: ObservableData<Resource<ConversationInfo>>
    get() = observableConversationInfo

/** The conversation's messages as loaded ([ConversationViewModel.observableConversation]). */
val ConversationViewModel.conversationState: ObservableData<Resource<ConversationResponse>>
    get() = observableConversation

/** The factory of the message rows' view models ([ConversationViewModel.itemFactory]). */
val ConversationViewModel.messageItemFactory: () -> MessageItemViewModel
    get() = itemFactory

/** The block dialog's confirmation ([ConversationViewModel.onBlockUserConfirmed]). */
fun ConversationViewModel.confirmBlockUser() = onBlockUserConfirmed()

/** The signed-in user's id, null when signed out ([AuthManager.currentUserId]). */
fun AuthManager.getCurrentUserId(): Int? = currentUserId()

/**
 * The conversation window's toolbar menu: archive, block and report go to the window's view model.
 */
class ConversationMenuClickListener(private val window: ConversationFloatingWindowFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val viewModel = window.viewModel as ConversationViewModel
        when (menuItem.itemId) {
            R.id.action_archive_conversation -> viewModel.onArchiveConversationClicked()
            R.id.action_block -> viewModel.onBlockUserClicked()
            R.id.action_report -> viewModel.onReportMenuItemClicked()
            else -> return false
        }
        return true
    }
}

/*
 * After an archive request succeeds, reloads both the active and archived conversation lists
 * through the given ConversationManager.
 */
package me.dravomex.conversation

import me.dravomex.network.model.BaseResponse
import messaging.ConversationManager

class ArchiveConversationSuccessHandler(
    private val conversationManager: ConversationManager
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        conversationManager.refreshConversations()
        conversationManager.refreshArchivedConversations()
    }
}

/*
 * Logs a long click on a message, then picks one of two events. Messages sent by the current user,
 * and system messages, get an event built from the view model and the message. Any other message
 * gets an event carrying the message and both flags unchanged.
 */
package me.dravomex.conversation.bridenor

import app.ui.BrideNorMessageLabels
import me.dravomex.network.model.BrideNorMessageItem
import recognition.isSystemMessage
import me.dravomex.conversation.bridenor.OnMessageLongClicked1 as BrideNorViewModelOnMessageLongClicked1
import me.dravomex.conversation.bridenor.OnMessageLongClicked2 as BrideNorViewModelOnMessageLongClicked2

class BrideNorViewModelMessageLongClicked(
    private val receiver: BrideNorViewModel
) : (BrideNorMessageItem, Boolean, Boolean) -> Unit {
    override fun invoke(p1: BrideNorMessageItem, p2: Boolean, p3: Boolean) {
        receiver.logger.error(receiver.tag, BrideNorMessageLabels.appendMessage("Message long clicked ", p1))
        val isCurrentUserMessage = p1.senderId == receiver.authManager.currentUserId()
        if (isCurrentUserMessage || p1.isSystemMessage) {
            // Returning here means the second dispatch never runs for these messages.
            return receiver.events.dispatchEvent(BrideNorViewModelOnMessageLongClicked1(receiver, p1))
        }
        receiver.events.dispatchEvent(BrideNorViewModelOnMessageLongClicked2(p1, p2, p3))
    }
}

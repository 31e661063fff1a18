/*
 * Handles the end of a message translation: logs it through logger.error with the message
 * appended, then dispatches an event that carries that message.
 */
package me.dravomex.conversation.bridenor

import app.ui.BrideNorMessageLabels
import me.dravomex.network.model.BrideNorMessageItem

class BrideNorViewModelTranslateFinished(
    private val receiver: BrideNorViewModel
) : (BrideNorMessageItem) -> Unit {
    override fun invoke(p1: BrideNorMessageItem) {
        receiver.logger.error(receiver.tag, BrideNorMessageLabels.appendMessage("Message translation finished ", p1))
        receiver.events.dispatchEvent(BrideNorViewModelOnTranslateFinished1(p1))
    }
}

/*
 * Event that passes the captured message item to the receiver's updateMessage, so the shown
 * message is replaced with it.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BrideNorMessageItem

class BrideNorViewModelOnTranslateFinished1(private val messageItem: BrideNorMessageItem) :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.updateMessage(messageItem)
        return Unit
    }
}

/*
 * Handles a click on a member item: logs it through logger.error with the member appended, then
 * dispatches an event that wraps that member.
 */
package me.dravomex.conversation.bridenor

import app.ui.BrideNorMemberLabels
import me.dravomex.network.model.BrideNorMemberItem

class BrideNorViewModelHostItemClicked(
    private val receiver: BrideNorViewModel
) : (BrideNorMemberItem) -> Unit {
    override fun invoke(p1: BrideNorMemberItem) {
        receiver.logger.error(receiver.tag, BrideNorMemberLabels.appendMember("Message icon clicked: ", p1))
        receiver.events.dispatchEvent(BrideNorViewModelOnHostItemClicked1(p1))
    }
}

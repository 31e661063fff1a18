/*
 * Handles a member's copy click: logs it through logger.error with the member appended, clears the
 * view model's pendingRequest, then dispatches an event built from the view model and that member.
 */
package me.dravomex.conversation.bridenor

import app.ui.BrideNorMemberLabels
import me.dravomex.network.model.BrideNorMemberItem

class BrideNorViewModelCopyWelsaLixClicked(
    private val receiver: BrideNorViewModel,
) : (BrideNorMemberItem) -> Unit {
    override fun invoke(p1: BrideNorMemberItem) {
        receiver.logger.error(receiver.TAG, BrideNorMemberLabels.appendMember("Copy friendship code clicked: ", p1))
        receiver.pendingRequest.clear()
        receiver.events.dispatchEvent(BrideNorViewModelOnHostCopyWelsaLixClicked1(receiver, p1))
    }
}

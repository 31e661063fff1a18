/*
 * Looks up the sender of a chat message among the loaded room members and sends a report event for
 * that member.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.repository.StatefulData

// Bound reference to BrideNorViewModel.onReportActionClicked
class ReportActionClickedReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrideNorViewModel::class.java, "onReportActionClicked",
    "onReportActionClicked(Lme/dravomex/network/model/BrideNorMessageItem;)V", 0
), Function1<BrideNorMessageItem, Unit> {

    override fun invoke(brideNorMessageItem: BrideNorMessageItem) {
        val brideNorViewModel = this.receiver as BrideNorViewModel
        val state = brideNorViewModel.roomData.value
        // Nothing happens unless the room data state holds data and that data has a member list.
        if (state is StatefulData.WithData<*>) {
            val members = (state.data as BrideNorResponse).members
            if (members != null) {
                // Reports the member who sent the message
                val member = members.firstOrNull { it.userId == brideNorMessageItem.senderId }
                if (member != null) {
                    brideNorViewModel.events.dispatchEvent(ReportActionEvent(member))
                }
            }
        }
    }
}

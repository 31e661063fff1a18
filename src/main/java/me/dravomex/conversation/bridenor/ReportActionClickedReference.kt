package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.BrideNorResponse
import app.resource.Resource as StatefulData

// Bound reference to BrideNorViewModel.onReportActionClicked
class ReportActionClickedReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrideNorViewModel::class.java, "onReportActionClicked",
    "onReportActionClicked(Lme/dravomex/network/model/BrideNorMessageItem;)V", 0
), Function1<BrideNorMessageItem, Unit> {

    /**
     * Does nothing unless room data is loaded, has a member list, and holds a member whose userId
     * equals the message's senderId.
     */
    override fun invoke(brideNorMessageItem: BrideNorMessageItem) {
        val brideNorViewModel = this.receiver as BrideNorViewModel
        val state = brideNorViewModel.observableBrideNor.value
        if (state is StatefulData.ResourceWithValue<*>) {
            val members = (state.value as BrideNorResponse).members
            if (members != null) {
                // Reports the member who sent the message
                val member = members.firstOrNull { it.id == brideNorMessageItem.senderId }
                if (member != null) {
                    // Only the first matching member is reported; later duplicates are ignored.
                    brideNorViewModel.events.dispatchEvent(ActionButtonClickedEvent(member))
                }
            }
        }
    }
}

/*
 * Turns a report action on a member into a call that asks the event listener to report that
 * member.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda
import me.dravomex.network.model.BrideNorMemberItem

class ActionButtonClickedEvent(
    @JvmField val member: BrideNorMemberItem
) : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    /**
     * Passes the member captured at construction to the listener unchanged.
     */
    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.reportMember(member)
    }
}

/*
 * Event action that asks the event receiver to kick the captured member, passing the whole item.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BrideNorMemberItem

class BrideNorViewModelOnKickActionClicked21(private val item: BrideNorMemberItem)
    : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.kickMember(item)
    }
}

/*
 * Event action that opens the tapped member's profile, passing only the member's id to the event
 * receiver.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BrideNorMemberItem

class BrideNorViewModelOnHostItemClicked1(private val profileItem: BrideNorMemberItem)
    : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.openProfile(profileItem.id)
    }
}

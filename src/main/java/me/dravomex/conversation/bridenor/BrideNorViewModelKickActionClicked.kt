/*
 * Finds the member of the current bride-nor whose id matches the clicked message's sender and
 * dispatches a kick-action event for that member.
 */
package me.dravomex.conversation.bridenor

import app.resource.Resource
import me.dravomex.network.model.BrideNorMessageItem

class BrideNorViewModelKickActionClicked(
    private val receiver: BrideNorViewModel
) : (BrideNorMessageItem) -> Unit {
    override fun invoke(p1: BrideNorMessageItem) {
        val resource = receiver.observableBrideNor.value
        // Unlike the action-button handler, this makes no kick-message check.
        if (resource is Resource.ResourceWithValue) {
            resource.value.members?.firstOrNull {
                it.id == p1.senderId
            }?.let { member ->
                receiver.events.dispatchEvent(BrideNorViewModelOnKickActionClicked21(member))
            }
        }
    }
}

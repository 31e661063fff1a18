/*
 * Turns an action-button click on a kick message into an ActionButtonClickedEvent carrying the
 * member who sent it, looked up in the view model's current bride-nor value.
 */
package me.dravomex.conversation.bridenor

import app.resource.Resource
import me.dravomex.network.model.BrideNorMessageItem
import recognition.isKickMessage
import me.dravomex.conversation.bridenor.ActionButtonClickedEvent as BrideNorViewModelOnActionButtonClicked21

class BrideNorViewModelActionButtonClicked(
    private val receiver: BrideNorViewModel
) : (BrideNorMessageItem) -> Unit {
    override fun invoke(p1: BrideNorMessageItem) {
        val resource = receiver.observableBrideNor.value
        if (p1.isKickMessage && resource is Resource.ResourceWithValue) {
            // Null members, or no member whose id matches the sender id, dispatches nothing; with
            // several matches only the first is used.
            resource.value.members?.firstOrNull {
                it.id == p1.senderId
            }?.let { member ->
                receiver.events.dispatchEvent(BrideNorViewModelOnActionButtonClicked21(member))
            }
        }
    }
}

/*
 * Forwards the clicked message unchanged to the view model's onCopyMessageClicked, adding no logic
 * of its own.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BrideNorMessageItem

class BrideNorViewModelCopyMessageClicked(
    private val receiver: BrideNorViewModel,
) : (BrideNorMessageItem) -> Unit {
    override fun invoke(p1: BrideNorMessageItem) {
        receiver.onCopyMessageClicked(p1)
    }
}

/*
 * Toast event that shows the vote kick response's own message as raw text; a null message yields
 * an empty toast string.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.BrideNorVoteKickResponse

class BrideNorViewModelOnVoteToKickButtonClicked26(private val response: BrideNorVoteKickResponse) :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(response.message.orEmpty().desc())
        return Unit
    }
}

/*
 * Stateless toast event that shows the vote kick failed string; its effect matches the other
 * voteKickFailed objects shown.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object BrideNorViewModelOnVoteToKickButtonClicked27 :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.voteKickFailed.desc())
        return Unit
    }
}

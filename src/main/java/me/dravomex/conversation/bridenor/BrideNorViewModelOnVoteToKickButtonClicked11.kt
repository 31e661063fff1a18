/*
 * Stateless toast event that shows the vote kick failed string; it carries no data, so one shared
 * object serves every dispatch.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object BrideNorViewModelOnVoteToKickButtonClicked11 :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.voteKickFailed.desc())
        return Unit
    }
}

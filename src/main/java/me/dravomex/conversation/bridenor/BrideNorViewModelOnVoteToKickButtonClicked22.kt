/*
 * Stateless toast event that shows the vote kick notice string; unlike the member-specific notice
 * events, it takes no member data.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object BrideNorViewModelOnVoteToKickButtonClicked22 :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.voteKickNotice.desc())
        return Unit
    }
}

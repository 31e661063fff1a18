/*
 * Toast event that announces a vote kick result for the captured member, with its username
 * formatted in; a null username becomes an empty string.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.icons.StringIds

class BrideNorViewModelOnVoteToKickButtonClicked21(private val profileItem: BrideNorMemberItem) :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.voteKickMemberResult.format(profileItem.username ?: ""))
        return Unit
    }
}

/*
 * Toast event that shows the vote kick member update string with the captured member's username; a
 * null username becomes an empty string.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.icons.StringIds

class BrideNorViewModelOnVoteToKickButtonClicked23(

    private val profileItem: BrideNorMemberItem,
) : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.voteKickMemberUpdate.format(profileItem.username ?: ""))
        return Unit
    }
}

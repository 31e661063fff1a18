/*
 * Handles a profile click by user id: the current user's own id is ignored, and any other id is
 * logged with its name, then dispatched in an event with the id alone.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.OnProfileClicked1 as BrideNorViewModelOnProfileClicked1

class BrideNorViewModelProfileClicked(
    private val receiver: BrideNorViewModel,
) : (Int, String?) -> Unit {

    override fun invoke(userId: Int, userName: String?) {
        if (userId == receiver.authManager.currentUserId()) return

        receiver.logger.error(receiver.tag, "Profile clicked: $userId $userName")
        receiver.events.dispatchEvent(BrideNorViewModelOnProfileClicked1(userId))
    }
}

package me.dravomex.raid.member

import app.icons.StringIds
import strings.resolve

/**
 * Message for the first kick vote; it names no member.
 */
object VoteKickFirstEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showMessage(resolve(StringIds.voteKickFirst))
    }
}

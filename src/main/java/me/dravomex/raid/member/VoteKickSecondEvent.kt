package me.dravomex.raid.member

import app.icons.StringIds
import strings.resolve

/**
 * Second-vote counterpart of VoteKickFirstEvent, also without a member name.
 */
object VoteKickSecondEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) {
        events.showMessage(resolve(StringIds.voteKickSecond))
    }
}

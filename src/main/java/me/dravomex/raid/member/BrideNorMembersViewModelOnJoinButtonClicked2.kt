package me.dravomex.raid.member

import app.observable.g_2
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked2 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            // Reports that the room is full, and starts no retry or join.
            showRaidInfo(
                message = g_2.i(StringIds.roomFullMessage),
            )
        }
    }
}

package me.dravomex.raid.member

import app.observable.g_2
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked3 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            // Reports that the user is already in the room, and changes no state.
            showRaidInfo(
                message = g_2.i(StringIds.alreadyInRoomMessage),
            )
        }
    }
}

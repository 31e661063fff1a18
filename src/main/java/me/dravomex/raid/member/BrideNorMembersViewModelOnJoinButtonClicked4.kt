package me.dravomex.raid.member

import app.observable.g_2
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked4 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            // Reports a missing room; this handler holds no state, so one object serves every
            // call.
            showRaidInfo(
                message = g_2.i(StringIds.roomNotFoundMessage),
            )
        }
    }
}

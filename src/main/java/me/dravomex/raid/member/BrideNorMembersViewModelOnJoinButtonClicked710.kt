package me.dravomex.raid.member

import app.observable.g_2
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked710 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            // Shows the generic error text; this handler holds no state, so one shared object
            // serves.
            showRaidInfo(
                message = g_2.i(StringIds.errorMessage),
            )
        }
    }
}

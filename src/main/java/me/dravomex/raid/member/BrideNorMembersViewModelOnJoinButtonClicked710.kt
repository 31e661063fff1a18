/*
 * Shows the generic errorMessage string resource through showRaidInfo on the RoomEvents receiver;
 * a non-RoomEvents argument throws ClassCastException.
 */
package me.dravomex.raid.member

import app.observable.StringResolver
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked710 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showRaidInfo(
                message = StringResolver.resource(StringIds.errorMessage),
            )
        }
    }
}

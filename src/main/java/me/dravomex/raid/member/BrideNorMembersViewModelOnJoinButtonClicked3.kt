/*
 * Shows the alreadyInRoomMessage string resource through showRaidInfo, with the argument cast to
 * RoomEvents first; other types throw.
 */
package me.dravomex.raid.member

import app.observable.StringResolver
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked3 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showRaidInfo(
                message = StringResolver.resource(StringIds.alreadyInRoomMessage),
            )
        }
    }
}

/*
 * Shows the roomNotFoundMessage string resource through showRaidInfo on the RoomEvents receiver; a
 * non-RoomEvents argument fails the cast.
 */
package me.dravomex.raid.member

import app.observable.StringResolver
import app.icons.StringIds

object BrideNorMembersViewModelOnJoinButtonClicked4 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showRaidInfo(
                message = StringResolver.resource(StringIds.roomNotFoundMessage),
            )
        }
    }
}

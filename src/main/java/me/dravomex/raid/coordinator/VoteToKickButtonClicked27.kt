/*
 * Shows the resolved voteKickError string as a message, the same output as
 * VoteToKickButtonClicked11 and VoteToKickButtonClicked25.
 */
package me.dravomex.raid.coordinator

import app.icons.StringIds
import app.observable.StringResolver

object VoteToKickButtonClicked27 : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showMessage(StringResolver.resource(StringIds.voteKickError))
    }
}

/*
 * Stateless action that resolves the voteKickError string from its resource id and shows it as a
 * message through the view events.
 */
package me.dravomex.raid.coordinator

import app.icons.StringIds
import app.observable.StringResolver

object VoteToKickButtonClicked11 : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showMessage(StringResolver.resource(StringIds.voteKickError))
    }
}

/*
 * Shows the location timed-out message; LocationTimeoutHandler dispatches it after the 30-second
 * timer fires.
 */
package me.dravomex.clan.explore

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object OnLocationTimedOut : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.showMessage(StringIds.locationTimedOutMessage.desc())
    }
}

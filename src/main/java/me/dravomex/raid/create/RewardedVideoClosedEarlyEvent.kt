/*
 * Casts its argument to Events and shows the localized message used when a rewarded video is
 * closed early.
 */
package me.dravomex.raid.create

import app.observable.StringResolver
import app.icons.StringIds

object RewardedVideoClosedEarlyEvent : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showMessage(StringResolver.resource(StringIds.rewardedVideoClosedEarlyMessage))
    }
}

package me.dravomex.raid.create

import app.observable.g_2
import app.icons.StringIds

object RewardedVideoClosedEarlyEvent : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // Reports the early close through the cost text, not a dialog.
        events.showCostText(g_2.i(StringIds.rewardedVideoClosedEarlyMessage))
    }
}

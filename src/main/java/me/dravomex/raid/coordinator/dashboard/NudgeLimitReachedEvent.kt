/*
 * Event that shows the nudgeLimitMessage string through the host listener.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as resourceStringDesc

object NudgeLimitReachedEvent : (Any) -> Unit {
    /**
     * The cast requires a HostStateListener receiver; any other type throws ClassCastException.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showMessage(message = StringIds.nudgeLimitMessage.resourceStringDesc())
}

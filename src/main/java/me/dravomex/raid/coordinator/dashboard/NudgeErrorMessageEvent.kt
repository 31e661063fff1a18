/*
 * Event that shows nudgeErrorMessage to the host listener, the same text that NudgeClickedEvent
 * and NudgeFailedMessageEvent show.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as resourceStringDesc

object NudgeErrorMessageEvent : (Any) -> Unit {
    /**
     * The receiver is cast to HostStateListener, so a receiver of any other type throws.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showMessage(message = StringIds.nudgeErrorMessage.resourceStringDesc())
}

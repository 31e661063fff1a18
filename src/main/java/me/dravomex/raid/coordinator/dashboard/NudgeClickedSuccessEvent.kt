/*
 * Event that shows the nudge success message, formatted with the nudged member's username.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener
import app.icons.StringIds

internal class NudgeClickedSuccessEvent(private val profileItem: BrideNorMemberItem) : (Any) -> Unit {
    /**
     * A null username is formatted as an empty string. The confirm dialog title uses name rather
     * than username.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showMessage(message = StringIds.nudgeSuccessMessage.format(profileItem.username.orEmpty()))
}

package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

internal class NudgeAlreadyNudged(
    private val profileItem: BrideNorMemberItem
) : UnaryFunction<DashboardEventSink, Unit> {
    /**
     * A null member name is formatted as an empty string, so the message still appears.
     */
    override fun invoke(eventSink: DashboardEventSink)
        = eventSink.showMessage(format(StringIds.alreadyNudgedMessage, profileItem.name ?: ""))
}

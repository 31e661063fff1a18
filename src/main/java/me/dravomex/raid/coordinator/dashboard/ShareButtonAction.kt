/*
 * Stateless dashboard event whose invoke asks the event sink to handle a leave request through
 * onLeaveRequested.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

internal object ShareButtonAction : UnaryFunction<DashboardEventSink, Unit> {
    override fun invoke(eventSink: DashboardEventSink) = eventSink.onLeaveRequested()
}

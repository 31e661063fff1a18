/*
 * Stateless singleton action: invoking it with a DashboardEventSink only calls that sink's
 * openGuestList.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

object GuestListClickedAction : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.openGuestList()
    }
}

package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.g_2

object ShowSomethingWentWrongMessageAction : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        // Shows the generic message, the same string id the Repeat and Copy actions use.
        sink.showMessage(g_2.i(StringIds.somethingWentWrongMessage))
    }
}

package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.g_2

object ShowSomethingWentWrongMessageRepeatAction : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        // Same string id as ShowSomethingWentWrongMessageAction, so the shown text is identical.
        sink.showMessage(g_2.i(StringIds.somethingWentWrongMessage))
    }
}

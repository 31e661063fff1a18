/*
 * Stateless singleton action that, when invoked, resolves the somethingWentWrongFirstOptionMessage
 * resource through StringResolver and passes it to the sink's showMessage.
 */
package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.StringResolver

object ShowSomethingWentWrongFirstOptionMessageAction : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.showMessage(StringResolver.resource(StringIds.somethingWentWrongFirstOptionMessage))
    }
}

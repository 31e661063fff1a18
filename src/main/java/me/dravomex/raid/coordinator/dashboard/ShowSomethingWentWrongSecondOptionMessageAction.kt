/*
 * Stateless singleton action that, when invoked, resolves the
 * somethingWentWrongSecondOptionMessage resource through StringResolver and passes it to the
 * sink's showMessage.
 */
package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.StringResolver

object ShowSomethingWentWrongSecondOptionMessageAction : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.showMessage(StringResolver.resource(StringIds.somethingWentWrongSecondOptionMessage))
    }
}

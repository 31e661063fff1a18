/*
 * Stateless singleton whose body matches ShowSomethingWentWrongMessageAction: it passes the
 * resolved somethingWentWrongMessage resource to the sink's showMessage.
 */
package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.StringResolver

object ShowSomethingWentWrongMessageCopyAction : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.showMessage(StringResolver.resource(StringIds.somethingWentWrongMessage))
    }
}

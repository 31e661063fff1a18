/*
 * Stateless event for result code 5 of a failed nudge; it shows the nudgeFailedMessage string
 * resource through the event sink.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

internal object NudgeGenericError : UnaryFunction<DashboardEventSink, Unit> {
    override fun invoke(eventSink: DashboardEventSink)
        = eventSink.showMessage(StringResolver.resource(StringIds.nudgeFailedMessage))
}

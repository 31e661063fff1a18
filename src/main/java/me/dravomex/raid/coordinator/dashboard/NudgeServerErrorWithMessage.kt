/*
 * Event carrying a failed nudge reply; when invoked it shows the server's own message as a raw,
 * unlocalized string, falling back to empty if the message is null.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import app.observable.StringResolver
import me.dravomex.network.model.NudgeResponse
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

internal class NudgeServerErrorWithMessage(
    private val response: NudgeResponse
) : UnaryFunction<DashboardEventSink, Unit> {
    override fun invoke(eventSink: DashboardEventSink) {
        eventSink.showMessage(StringResolver.raw(response.message.orEmpty()))
    }
}

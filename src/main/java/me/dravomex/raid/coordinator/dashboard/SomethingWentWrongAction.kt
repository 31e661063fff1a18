/*
 * Stateless dashboard event that asks the event sink to show three options, need_more_time,
 * can_not_beat_boss and not_attend_all_guest, in that order; a new list is built on every invoke.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

internal object SomethingWentWrongAction
    : UnaryFunction<DashboardEventSink, Unit>
{
    override fun invoke(
        eventSink: DashboardEventSink
    ) = eventSink.showSomethingWentWrongOptions(listOf(SomethingWentWrongOption("need_more_time"), SomethingWentWrongOption("can_not_beat_boss"), SomethingWentWrongOption("not_attend_all_guest")))
}

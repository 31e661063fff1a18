/*
 * Stateless dashboard event that, when given the event sink, tells it to show the empty state.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

internal object ReturnToPokemonGoAction : UnaryFunction<DashboardEventSink, Unit> {
    override fun invoke(eventSink: DashboardEventSink) = eventSink.showEmptyState()
}

/*
 * Wraps one CounterInformation in a callable action; invoking it with a DashboardEventSink
 * forwards that stored value to the sink's onCounterInfoSelected.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

class BestCountersInfoClickedAction(
    private val counterInformation: CounterInformation,
) : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.onCounterInfoSelected(counterInformation)
    }
}

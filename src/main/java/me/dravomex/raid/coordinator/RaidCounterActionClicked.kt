/*
 * Holds the counter information given at construction and, when invoked with the view events, asks
 * them to show that information.
 */
package me.dravomex.raid.coordinator

import me.dravomex.network.model.CounterInformation

class RaidCounterActionClicked(
    private val counterInformation: CounterInformation
) : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showCounterInfo(counterInformation)
    }
}

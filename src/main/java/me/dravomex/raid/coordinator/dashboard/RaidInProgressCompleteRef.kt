/*
 * No-argument callback that hands raid completion and rating to completeTheRaidAndRate.
 */
package me.dravomex.raid.coordinator.dashboard

class RaidInProgressCompleteRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.completeTheRaidAndRate()
    }
}

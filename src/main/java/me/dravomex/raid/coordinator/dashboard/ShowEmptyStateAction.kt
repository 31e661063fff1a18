/*
 * Stateless singleton that asks the guest-state event sink to show its empty state.
 */
package me.dravomex.raid.coordinator.dashboard

object ShowEmptyStateAction : (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        events.showEmptyState()
    }
}

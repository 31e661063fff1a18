/*
 * Keeps the rating info it was built with and, when invoked with the guest-state sink, passes it
 * as-is to showRatingScreen2.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class ShowRatingScreenAction(private val info: SanitizedBrideNorRatingInfo) : (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        events.showRatingScreen2(info)
    }
}

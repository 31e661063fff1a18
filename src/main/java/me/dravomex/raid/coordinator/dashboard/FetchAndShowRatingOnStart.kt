/*
 * When invoked with no arguments, sets the view model's loadingState to true.
 */
package me.dravomex.raid.coordinator.dashboard

class FetchAndShowRatingOnStart(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingState.value = true
    }
}

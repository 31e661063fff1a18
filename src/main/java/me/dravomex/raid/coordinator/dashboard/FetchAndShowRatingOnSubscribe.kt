/*
 * Sets the view model's loadingState to false and does not use the b_2 argument.
 */
package me.dravomex.raid.coordinator.dashboard

import app.disposables.b_2

class FetchAndShowRatingOnSubscribe(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        viewModel.loadingState.value = false
    }
}

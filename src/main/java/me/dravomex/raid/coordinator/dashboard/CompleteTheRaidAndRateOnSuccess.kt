/*
 * Calls fetchAndShowRatingScreen on the view model only when response.isSuccess is true. Otherwise
 * it does nothing.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BaseResponse

class CompleteTheRaidAndRateOnSuccess(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.fetchAndShowRatingScreen()
        }
    }
}

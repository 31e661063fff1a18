/*
 * Success callback for the host's raid-completed request. isSuccess decides between logging the
 * change and finalizing, or restoring the buttons and logging a server error.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnHostRaidCompletedButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.raidAnalytics.onHostStateChanged("raid_completed")
            viewModel.showRatingScreenAndFinalize()
        } else {
            // This is the same button state the exception callback sets, with both buttons true.
            // Only the analytics call differs.
            viewModel.startButtonEnabled.setValue(true)
            viewModel.reOpenButtonEnabled.setValue(true)
            viewModel.raidAnalytics.onHostStateChangeFailedWithReason("raid_completed", RaidAnalytics.HostStateChangeFailureReason.ServerError)
        }
    }
}

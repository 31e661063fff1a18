/*
 * Success callback for the host's start-raid request. Success only logs the state change, while a
 * failed response resets the buttons and logs a server error.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnHostStartingRaidButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.raidAnalytics.onHostStateChanged("raid_starting")
        } else {
            // Start is true and re-open is false, the reverse of the re-open callbacks and the
            // same pair this request's exception callback sets.
            viewModel.startButtonEnabled.setValue(true)
            viewModel.reOpenButtonEnabled.setValue(false)
            viewModel.raidAnalytics.onHostStateChangeFailedWithReason("raid_starting", RaidAnalytics.HostStateChangeFailureReason.ServerError)
        }
    }
}

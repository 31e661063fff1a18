/*
 * Success callback for the host's re-open request. Unlike raid completion, success only logs
 * analytics and changes no button state.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnHostReOpenButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.raidAnalytics.onHostStateChanged("waiting_requests")
        } else {
            // A failed response sets start to false and re-open to true, the same pair the
            // exception callback sets for this request.
            viewModel.startButtonEnabled.setValue(false)
            viewModel.reOpenButtonEnabled.setValue(true)
            viewModel.raidAnalytics.onHostStateChangeFailedWithReason("waiting_requests", RaidAnalytics.HostStateChangeFailureReason.ServerError)
        }
    }
}

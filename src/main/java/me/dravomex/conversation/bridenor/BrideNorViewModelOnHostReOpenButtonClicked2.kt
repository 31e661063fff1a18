package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnHostReOpenButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // Success leaves the button states untouched. A rejected response re-enables only re-open,
        // the same as the exception path.
        if (response.success) {
            viewModel.analytics.onHostStateChanged("waiting_requests")
        } else {
            viewModel.startButtonEnabled.setValue2(false)
            viewModel.reOpenButtonEnabled.setValue2(true)
            viewModel.analytics.onHostStateChangeFailedWithReason("waiting_requests", RaidAnalytics.FailureReason.ServerError2.instance)
        }
    }
}

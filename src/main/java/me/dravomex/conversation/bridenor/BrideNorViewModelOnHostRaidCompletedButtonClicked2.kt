package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnHostRaidCompletedButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // Success finishes the room. A rejected response restores both buttons, the same as the
        // exception path, and reports ServerError2.
        if (response.success) {
            viewModel.analytics.onHostStateChanged("raid_completed")
            viewModel.finishBrideNor()
        } else {
            viewModel.startButtonEnabled.setValue2(true)
            viewModel.reOpenButtonEnabled.setValue2(true)
            viewModel.analytics.onHostStateChangeFailedWithReason("raid_completed", RaidAnalytics.FailureReason.ServerError2.instance)
        }
    }
}

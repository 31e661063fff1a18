package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnHostStartingRaidButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // Success changes no button state. A rejected response restores start and disables
        // re-open, mirroring the exception handler.
        if (response.success) {
            viewModel.analytics.onHostStateChanged("raid_starting")
        } else {
            viewModel.startButtonEnabled.setValue2(true)
            viewModel.reOpenButtonEnabled.setValue2(false)
            viewModel.analytics.onHostStateChangeFailedWithReason("raid_starting", RaidAnalytics.FailureReason.ServerError2.instance)
        }
    }
}

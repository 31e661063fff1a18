package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse

class BrideNorViewModelOnGuestMarkAsCompletedButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // A delivered response can still fail. Only success finishes the room; otherwise the same
        // error flag is raised as for an exception.
        if (response.success) {
            viewModel.analytics.onGuestStateChanged("raid_completed")
            viewModel.finishBrideNor()
        } else {
            viewModel.guestMarkCompletedError.setValue2(true)
            viewModel.analytics.onGuestStateChangeFailed("raid_completed", "server_error")
        }
    }
}

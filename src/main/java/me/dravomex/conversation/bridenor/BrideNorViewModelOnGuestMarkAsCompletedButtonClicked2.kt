/*
 * Success callback for the guest's mark-as-completed request. A delivered response can still
 * report failure, so isSuccess chooses between finalizing and the error path.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BaseResponse

class BrideNorViewModelOnGuestMarkAsCompletedButtonClicked2(private val viewModel: BrideNorViewModel)
    : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        if (response.isSuccess) {
            viewModel.raidAnalytics.onGuestStateChanged("raid_completed")
            viewModel.showRatingScreenAndFinalize()
        } else {
            // This sets the same flag as the exception callback, but analytics gets the fixed
            // category server_error instead of one derived from a throwable.
            viewModel.guestMarkCompletedError.setValue(true)
            viewModel.raidAnalytics.onGuestStateChangeFailed("raid_completed", "server_error")
        }
    }
}

/*
 * Error callback for the host's re-open request: it keeps start disabled, re-enables re-open, and
 * logs the exception under waiting_requests.
 */
package me.dravomex.conversation.bridenor

class BrideNorViewModelOnHostReOpenButtonClicked1(private val viewModel: BrideNorViewModel)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.startButtonEnabled.setValue(false)
        viewModel.reOpenButtonEnabled.setValue(true)
        viewModel.raidAnalytics.onHostStateChangeFailedWithException("waiting_requests", error)
    }
}

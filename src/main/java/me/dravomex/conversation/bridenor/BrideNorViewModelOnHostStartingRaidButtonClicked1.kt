/*
 * Error callback for the host's start-raid request: it re-enables start, disables re-open, and
 * logs the exception under raid_starting.
 */
package me.dravomex.conversation.bridenor

class BrideNorViewModelOnHostStartingRaidButtonClicked1(private val viewModel: BrideNorViewModel)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.startButtonEnabled.setValue(true)
        viewModel.reOpenButtonEnabled.setValue(false)
        viewModel.raidAnalytics.onHostStateChangeFailedWithException("raid_starting", error)
    }
}

/*
 * Error callback for the host's raid-completed request: it re-enables both the start and re-open
 * buttons and logs the exception under raid_completed.
 */
package me.dravomex.conversation.bridenor

class BrideNorViewModelOnHostRaidCompletedButtonClicked1(private val viewModel: BrideNorViewModel)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.startButtonEnabled.setValue(true)
        viewModel.reOpenButtonEnabled.setValue(true)
        viewModel.raidAnalytics.onHostStateChangeFailedWithException("raid_completed", error)
    }
}

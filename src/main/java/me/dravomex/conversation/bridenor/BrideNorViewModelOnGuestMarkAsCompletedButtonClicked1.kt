/*
 * Error callback for the guest's mark-as-completed request: it raises the error flag, then reports
 * the failure with a category derived from the throwable.
 */
package me.dravomex.conversation.bridenor

import app.util.errorCategory

class BrideNorViewModelOnGuestMarkAsCompletedButtonClicked1(private val viewModel: BrideNorViewModel)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.guestMarkCompletedError.setValue(true)
        viewModel.raidAnalytics.onGuestStateChangeFailed("raid_completed", errorCategory(error))
    }
}

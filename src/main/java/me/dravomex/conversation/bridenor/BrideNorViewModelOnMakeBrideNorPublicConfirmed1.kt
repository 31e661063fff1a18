/*
 * Error callback for the make-public request: it records the throwable, logs the NetworkError
 * reason, then dispatches an event that shows the failure dialog.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition
import me.dravomex.raid.RaidAnalytics

class BrideNorViewModelOnMakeBrideNorPublicConfirmed1(
        private val viewModel: BrideNorViewModel, private val makeBrideNorPublicFailedDialog: DialogDefinition)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.firebaseCrashlytics.recordError(error)
        viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(RaidAnalytics.MakeBrideNorPublicFailureReason.NetworkError)
        // The event object captures the dialog definition built when the request started, so
        // handling the event shows exactly that dialog.
        viewModel.events.dispatchEvent(BrideNorViewModelOnMakeBrideNorPublicConfirmed11(makeBrideNorPublicFailedDialog))
    }
}

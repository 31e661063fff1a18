/*
 * Handles a failed attempt to make a BrideNor public. It records the error, reports the change as
 * failed in analytics, then shows a failure dialog.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import me.dravomex.raid.RaidAnalytics

class MakeBrideNorPublicFailureHandler(private val viewModel: RaidCoordinatorViewModel, private val makeBrideNorPublicFailedDialog: DialogDefinition): Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable, ) {
    viewModel.firebaseCrashlytics.recordError(p1)
    // The reason is always reported as NetworkError, whatever the throwable is.
    viewModel.raidAnalytics.onBrideNorSettingsChangeFailed(RaidAnalytics.MakeBrideNorPublicFailureReason.NetworkError)
    // The dialog goes through the view model's event dispatcher instead of being shown directly.
    viewModel.events.dispatchEvent { showDialog(makeBrideNorPublicFailedDialog) }
  }
}

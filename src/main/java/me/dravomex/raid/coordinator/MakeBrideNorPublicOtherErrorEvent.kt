/*
 * Shows the failure dialog handed over by the response handler. It is dispatched for result code
 * 3, which analytics records as OtherError.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal class MakeBrideNorPublicOtherErrorEvent(
  private val makeBrideNorPublicFailedDialog: DialogDefinition
) : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showDialog(makeBrideNorPublicFailedDialog)
  }
}

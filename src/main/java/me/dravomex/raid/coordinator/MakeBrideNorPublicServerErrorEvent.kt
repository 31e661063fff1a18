/*
 * Shows the shared failure dialog. The response handler dispatches it when a failed response has
 * an unknown result code and a null message.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal class MakeBrideNorPublicServerErrorEvent(
  private val makeBrideNorPublicFailedDialog: DialogDefinition
) : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showDialog(makeBrideNorPublicFailedDialog)
  }
}

/*
 * Shows the shared failure dialog when a failed response has an unknown result code but a non-null
 * message. The response message itself is not passed in here.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal class MakeBrideNorPublicServerErrorWithMessageEvent(
  private val makeBrideNorPublicFailedDialog: DialogDefinition
) : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showDialog(makeBrideNorPublicFailedDialog)
  }
}

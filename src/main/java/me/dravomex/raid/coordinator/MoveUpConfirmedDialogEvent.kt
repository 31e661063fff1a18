/*
 * Carries the move-up coins dialog built by MoveUpConfirmedDialogHandler and shows it on the view
 * events it is invoked with.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal class MoveUpConfirmedDialogEvent(private val dialog: DialogDefinition) :
    UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showDialog(dialog)
  }
}

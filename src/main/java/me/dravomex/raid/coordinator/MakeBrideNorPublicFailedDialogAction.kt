/*
 * Takes a dialog definition when constructed and, when invoked, passes that same dialog to the
 * view's showDialog.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

class MakeBrideNorPublicFailedDialogAction(private val makeBrideNorPublicFailedDialog: DialogDefinition): Function1<RaidCoordinatorViewEvents, Unit> {
  override fun invoke(events: RaidCoordinatorViewEvents, ) = events.showDialog(makeBrideNorPublicFailedDialog)
}

package me.dravomex.raid.coordinator

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

object MakeBrideNorPublicFailedMessageAction : Function1<RaidCoordinatorViewEvents, Unit> {
  /**
   * Shows a plain message. MakeBrideNorPublicFailedDialogAction shows the dialog form instead.
   */
  override fun invoke(events: RaidCoordinatorViewEvents, ) = events.showMessage(StringResolver.resource(StringIds.makeBrideNorPublicFailed))
}

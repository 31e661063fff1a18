/*
 * Shows the resolved leaveBrideNorFailed string through the view's showMessage, which gives the
 * same output as LeaveBrideNorConfirmedAction.
 */
package me.dravomex.raid.coordinator

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

object LeaveBrideNorConfirmedFallbackAction : Function1<RaidCoordinatorViewEvents, Unit> {
  override fun invoke(events: RaidCoordinatorViewEvents, ) = events.showMessage(StringResolver.resource(StringIds.leaveBrideNorFailed))
}

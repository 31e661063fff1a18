/*
 * A singleton event whose only effect is to call showRoomInfo on the view events it is invoked
 * with.
 */
package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal object MembersActionClickedEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showRoomInfo()
  }
}

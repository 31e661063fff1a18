package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

/**
 * Shows the moveUpErrorMessage string through showMessage. It keeps no state, so the same object
 * can be dispatched any number of times.
 */
internal object MoveUpRejectedEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showMessage(StringIds.moveUpErrorMessage.toText())
  }
}

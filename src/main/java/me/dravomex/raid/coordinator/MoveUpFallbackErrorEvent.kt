/*
 * A stateless singleton that shows the moveUpErrorMessage string on the view events it is invoked
 * with, as a plain message.
 */
package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal object MoveUpFallbackErrorEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showMessage(StringIds.moveUpErrorMessage.toText())
  }
}

package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

/**
 * A stateless singleton that shows the moveUpNoticeMessage string as a plain message on the view
 * events it receives.
 */
internal object MoveUpNoticeMessageEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showMessage(StringIds.moveUpNoticeMessage.toText())
  }
}

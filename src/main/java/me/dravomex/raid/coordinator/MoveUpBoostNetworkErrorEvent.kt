/*
 * MoveUpConfirmedErrorHandler dispatches this singleton after a boost request fails with an error.
 * It shows the moveUpErrorMessage string as a plain message.
 */
package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal object MoveUpBoostNetworkErrorEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showMessage(StringIds.moveUpErrorMessage.toText())
  }
}

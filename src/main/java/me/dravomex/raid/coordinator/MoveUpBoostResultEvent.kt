/*
 * Shows the message carried by a boost result. A null message becomes an empty string through
 * orEmpty, so showMessage is still called.
 */
package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import dev.icerock.moko.resources.desc.desc as toPlainText
import me.dravomex.network.model.BoostRaidResult
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal class MoveUpBoostResultEvent(private val result: BoostRaidResult) : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showMessage(result.message.orEmpty().toPlainText())
  }
}

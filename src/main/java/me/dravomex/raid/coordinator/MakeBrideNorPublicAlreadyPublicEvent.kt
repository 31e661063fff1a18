/*
 * Shows the brideNorAlreadyPublic string as a message on the view events.
 * MakeBrideNorPublicConfirmedResponseHandler dispatches this singleton when a failed response
 * carries result code 2.
 */
package me.dravomex.raid.coordinator

import app.functional.UnaryFunction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal object MakeBrideNorPublicAlreadyPublicEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    viewEvents.showMessage(StringIds.brideNorAlreadyPublic.toText())
  }
}

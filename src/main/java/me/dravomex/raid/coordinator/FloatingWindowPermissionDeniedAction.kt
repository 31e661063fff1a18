/*
 * Shows a message built by formatting the application_name string id with a resolved string
 * resource, then hands that text to the view's showMessage.
 */
package me.dravomex.raid.coordinator

import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

object FloatingWindowPermissionDeniedAction : Function1<RaidCoordinatorViewEvents, Unit> {
  override fun invoke(events: RaidCoordinatorViewEvents, ) = events.showMessage(StringIds.application_name.format(StringResolver.resource(StringIds.toPrimaryColor())))
}

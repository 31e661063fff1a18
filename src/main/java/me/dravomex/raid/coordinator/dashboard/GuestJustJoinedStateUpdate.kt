/*
 * Fills the just-joined guest view from one string, which is shown as the sub-header exactly as
 * given.
 */
package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.extensions.format

class GuestJustJoinedStateUpdate(private val text: String) : (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(sink: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        sink.setHeader(
                header = StringResolver.fromResource(StringIds.guestJustJoinedHeader),
                subHeader = StringResolver.fromString(text)
        )
        // The same text is formatted into the message resource, so the sub-header and the message
        // always show one value.
        sink.showMessage(StringIds.guestJustJoinedMessage.format(text))
    }
}

/*
 * Holds one search string and, when invoked with a DashboardEventSink, calls copyToClipboard with
 * a resource label and the string wrapped through StringResolver.raw, then calls showMessage.
 */
package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.StringResolver

class BestCountersSearchStringCopyAction(
    private val searchString: String,
) : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.copyToClipboard(StringResolver.resource(StringIds.bestCountersSearchStringLabel), StringResolver.raw(searchString))
        // Runs after the clipboard call; searchString fills the placeholder of the copied-message
        // format.
        sink.showMessage(StringIds.bestCountersSearchStringCopiedMessage.format(searchString))
    }
}

/*
 * Holds one welsaLix value and, when invoked, calls showMessage with a message formatted from it,
 * then calls copyToClipboard with a resource label and that same value.
 */
package me.dravomex.raid.coordinator.dashboard

import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import app.observable.StringResolver
import ui.text.e_2

class HostWelsaLixCopyAction(
    private val welsaLix: e_2,
) : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        // Unlike the search-string action, this one shows the message before it copies.
        sink.showMessage(StringIds.welsaLixCopiedMessage.format(welsaLix))
        sink.copyToClipboard(StringResolver.resource(StringIds.welsaLixLabel), welsaLix)
    }
}

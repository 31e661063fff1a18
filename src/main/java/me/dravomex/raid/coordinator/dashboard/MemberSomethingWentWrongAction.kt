/*
 * Captures one BrideNorMemberItem; invoking the action with a DashboardEventSink passes that
 * member to the sink's onMemberSomethingWentWrong.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink

class MemberSomethingWentWrongAction(
    private val member: BrideNorMemberItem,
) : Function1<DashboardEventSink, Unit> {
    override operator fun invoke(sink: DashboardEventSink) {
        sink.onMemberSomethingWentWrong(member)
    }
}

package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener

/**
 * This event is dispatched when the kick button is clicked
 * for [item].
 */
internal class KickButtonClickedEvent(private val item: BrideNorMemberItem) : (Any) -> Unit {
    /**
     * Listeners passed to this event must be HostStateListener; anything else throws
     * ClassCastException.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .onKick(member = item)
}

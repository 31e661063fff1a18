/*
 * Event that tells the host listener to show its empty state.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener

object LockTheRoomEvent : (Any) -> Unit {
    /**
     * The receiver must be a HostStateListener; any other type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showEmptyState()
}

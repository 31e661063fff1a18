package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener

/**
 * This event is dispatched when the not friends button is clicked.
 */
object NotFriendsButtonClickedEvent : (Any) -> Unit {
    /**
     * Delegates straight to the listener; no model state changes.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showNotFriends()
}

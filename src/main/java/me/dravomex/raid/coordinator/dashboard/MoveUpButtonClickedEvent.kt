package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener

/**
 * This event is dispatched when the move up button is clicked.
 */
object MoveUpButtonClickedEvent : (Any) -> Unit {
    /**
     * Moving up asks the host for a friendship code first.
     */
    override fun invoke(it: Any) = (it as HostStateListener)
        .showWelsaLixDialog()
}

package runnables

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardFragment

/**
 * Posted by the dashboard a second after an activity of the app pauses, and taken back when one comes back first: when
 * it runs, the user has left the app, and the dashboard's role view model hears so.
 */
class PauseDelayRunnable(private val fragment: RaidCoordinatorDashboardFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.viewModel.stateViewModelData.value?.onUserLeftTheApplication()
    }
}

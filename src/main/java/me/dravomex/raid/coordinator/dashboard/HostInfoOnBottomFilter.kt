package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.HostInfoPosition

/** True when the flag is set and the host info is placed at the bottom. */
object HostInfoOnBottomFilter :
    Function2<Boolean, HostInfoPosition, Boolean> {
    override operator fun invoke(a: Boolean, b: HostInfoPosition): Boolean {
        // When the flag is false, the position is ignored, and Top always yields false.
        return a && b == HostInfoPosition.Bottom
    }
}

/*
 * Holds one sanitized rating info as a one-argument function over host state listeners. Each
 * invocation asks the given listener to show the rating screen with the info that was captured at
 * construction.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.Lambda
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class ShowRatingScreenLambda(
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo
) : Lambda<Unit>(1), (RaidCoordinatorDashboardHostStateViewModel.HostStateListener) -> Unit {

    override fun invoke(p1: RaidCoordinatorDashboardHostStateViewModel.HostStateListener) {
        p1.showRatingScreen(sanitizedBrideNorRatingInfo)
    }
}

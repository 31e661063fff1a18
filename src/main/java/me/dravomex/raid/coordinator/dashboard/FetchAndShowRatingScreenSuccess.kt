/*
 * Success callback for the rating fetch. It sanitizes the received info and, only when the info's
 * type is Start, dispatches an event that shows the rating screen with the sanitized value.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.network.model.BrideNorRatingType
import raidutils.sanitizeRatingInfoDefault

internal class FetchAndShowRatingScreenSuccess(
    private val model: RaidCoordinatorDashboardHostStateViewModel,
) : (BrideNorRatingInfo) -> Unit {
    override fun invoke(brideNorRatingInfo: BrideNorRatingInfo) {
        // Both type checks read the unsanitized argument, not the sanitized copy. A null result
        // from sanitizing, a null type or any type other than Start dispatches nothing.
        brideNorRatingInfo
            .sanitizeRatingInfoDefault(crashlytics = model.firebaseCrashlytics)
            ?.takeIf { brideNorRatingInfo.type != null }
            ?.takeIf { brideNorRatingInfo.type == BrideNorRatingType.Start }
            ?.let { model.events.dispatchEvent(showRatingScreen(it)) }
    }
}

/*
 * Holds sanitized rating info from construction and, when invoked, passes that same info to the
 * view's showRatingResult.
 */
package me.dravomex.raid.coordinator

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class FinishAndShowRatingDialogAction(private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo): Function1<RaidCoordinatorViewEvents, Unit> {
  override fun invoke(events: RaidCoordinatorViewEvents, ) = events.showRatingResult(sanitizedBrideNorRatingInfo)
}

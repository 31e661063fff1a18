/*
 * Event body that hands the sanitized rating info, captured when the event is built, to the view
 * events, which display the rating result.
 */
package me.dravomex.raid.coordinator

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class ShowRatingEvent(private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        viewEvents.showRatingResult(sanitizedBrideNorRatingInfo)
        return Unit
    }
}

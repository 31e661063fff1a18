/*
 * Event block that holds sanitized rating info and hands it unchanged to showBrideNorRating.
 */
package me.dravomex.raid.active

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class ShowBrideNorRatingEvent(private val info: SanitizedBrideNorRatingInfo) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showBrideNorRating(info)
    }
}

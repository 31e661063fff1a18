/*
 * View event that opens the rating dialog with rating info that is already sanitized;
 * BrideNorRatingDispatch posts it when the guest rating prompt is confirmed.
 */
package me.dravomex.raid.active

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

class BrideNorRatingDialogAction(
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo
) : (ActiveRaidsTabViewModel.ViewEvents)->Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showBrideNorRatingDialog(sanitizedBrideNorRatingInfo)
    }

}

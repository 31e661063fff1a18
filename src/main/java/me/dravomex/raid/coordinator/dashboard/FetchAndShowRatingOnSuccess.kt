/*
 * Sanitizes the rating info using the view model's firebaseCrashlytics. If the result is non-null,
 * it maps the type's ordinal through RatingTypeSwitchMap, and only a mapped value of 1 dispatches
 * ShowRatingScreen.
 */
package me.dravomex.raid.coordinator.dashboard

import app.raid3.sanitizeRatingInfoDefault
import me.dravomex.network.model.BrideNorRatingInfo

class FetchAndShowRatingOnSuccess(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) : (BrideNorRatingInfo) -> Unit {
    override fun invoke(ratingInfo: BrideNorRatingInfo) {
        val sanitizedInfo = ratingInfo.sanitizeRatingInfoDefault(viewModel.firebaseCrashlytics)

        if (sanitizedInfo != null) {
            // A null type gives -1, which matches no branch, so nothing is dispatched.
            when (ratingInfo.type?.let { RatingTypeSwitchMap.switchMap[it.ordinal] } ?: -1) {
                1 -> viewModel.eventsDispatcher.dispatchEvent(ShowRatingScreen(sanitizedInfo))
            }
        }
    }
}

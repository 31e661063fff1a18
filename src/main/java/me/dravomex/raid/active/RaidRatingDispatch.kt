package me.dravomex.raid.active

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

/**
 * Dismiss callback that posts a RaidRatingDialogEvent to the view model's events dispatcher,
 * carrying the sanitized rating info.
 */
class RaidRatingDispatch(
    private val viewModel: ActiveRaidsTabViewModel,
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo,
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(
            ShowBrideNorRatingEvent(
                sanitizedBrideNorRatingInfo
            )
        )
    }

}

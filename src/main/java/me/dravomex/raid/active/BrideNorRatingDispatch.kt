package me.dravomex.raid.active

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

/**
 * Dismiss callback that posts a BrideNorRatingDialogAction, so the view later opens the rating
 * dialog with this info.
 */
class BrideNorRatingDispatch(
    private val viewModel: ActiveRaidsTabViewModel,
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo,
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(
            BrideNorRatingDialogAction(
                sanitizedBrideNorRatingInfo
            )
        )
    }

}

/*
 * Confirm callback for the host rating prompt. It posts ShowBrideNorRatingEvent, imported here as
 * RaidRatingDialogEvent, which carries the sanitized rating info to the events dispatcher.
 */
package me.dravomex.raid.active

import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.raid.active.ShowBrideNorRatingEvent as RaidRatingDialogEvent

class RaidRatingDispatch(
    private val viewModel: ActiveRaidsTabViewModel,
    private val sanitizedBrideNorRatingInfo: SanitizedBrideNorRatingInfo,
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(
            RaidRatingDialogEvent(
                sanitizedBrideNorRatingInfo
            )
        )
    }

}

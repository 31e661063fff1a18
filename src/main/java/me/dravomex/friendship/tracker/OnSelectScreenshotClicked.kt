/*
 * A click action whose whole effect is calling finish on the given finish listener, the same as
 * OnCancelClicked.
 */
package me.dravomex.friendship.tracker

import app.friendship4.TrackerUpdateInteractionsViewModel

object OnSelectScreenshotClicked : (TrackerUpdateInteractionsViewModel.FinishListener) -> Unit {
    override operator fun invoke(finishListener: TrackerUpdateInteractionsViewModel.FinishListener) {
        finishListener.finish()
    }
}

/*
 * A click action whose only effect is calling finish on the given finish listener, which ends that
 * screen.
 */
package me.dravomex.friendship.tracker

import app.friendship4.TrackerUpdateInteractionsViewModel

object OnCancelClicked : (TrackerUpdateInteractionsViewModel.FinishListener) -> Unit {
    override operator fun invoke(finishListener: TrackerUpdateInteractionsViewModel.FinishListener) {
        finishListener.finish()
    }
}

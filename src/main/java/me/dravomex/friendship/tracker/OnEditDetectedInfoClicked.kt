package me.dravomex.friendship.tracker

import app.friendship4.TrackerPreviewViewModel

/**
 * The preview's edit click: asks the listener to go back to the detected-info step (the parent
 * reopens it with the detected name and level).
 */
object OnEditDetectedInfoClicked : (TrackerPreviewViewModel.TrackerPreviewListener) -> Unit {
    override operator fun invoke(listener: TrackerPreviewViewModel.TrackerPreviewListener) {
        listener.showEmptyState()
    }
}

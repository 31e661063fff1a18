package me.dravomex.friendship.tracker

import app.friendship4.TrackerPreviewViewModel

/**
 * Runs after the start request ends, whatever its outcome: the start button is enabled again.
 */
class OnStartFriendshipTrackerClicked2(private val viewModel: TrackerPreviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isStartButtonEnabled.value = true
    }
}

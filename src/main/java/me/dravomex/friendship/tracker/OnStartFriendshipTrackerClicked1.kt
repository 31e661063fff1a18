package me.dravomex.friendship.tracker

import app.friendship4.TrackerPreviewViewModel
import com.badoo.reaktive.disposable.Disposable

/**
 * Runs as the start request is subscribed: the start button is disabled while it runs.
 */
class OnStartFriendshipTrackerClicked1(private val viewModel: TrackerPreviewViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.isStartButtonEnabled.value = false
    }
}

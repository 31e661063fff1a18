/*
 * Handles a failed plan load: it records the throwable with the error reporter, then dispatches
 * DetectionErrorEvent to the view.
 */
package me.dravomex.friendship.tracker

class DetectionErrorHandler(private val viewModel: CreateFriendshipTrackerViewModel) : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        viewModel.firebaseCrashlytics.recordError(error)
        viewModel.events.dispatchEvent(DetectionErrorEvent)
    }
}

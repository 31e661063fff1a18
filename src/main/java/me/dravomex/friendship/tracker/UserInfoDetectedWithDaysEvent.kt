/*
 * Event that builds update params from the view model's info, always marking the user as having
 * interacted today, and passes them to onTrackerUpdated.
 */
package me.dravomex.friendship.tracker

import app.friendship4.UpdateFriendshipTrackerParams
import app.friendship4.UpdateTrackerScreenshotSelectorViewModel

class UserInfoDetectedWithDaysEvent(
    private val viewModel: UpdateTrackerScreenshotSelectorViewModel,
    private val remainingDaysForPlan: Int,
) : (UpdateTrackerScreenshotSelectorViewModel.UpdateTrackerScreenshotSelectorListener) -> Unit {
    override fun invoke(listener: UpdateTrackerScreenshotSelectorViewModel.UpdateTrackerScreenshotSelectorListener) {
        val info = viewModel.info
        listener.onTrackerUpdated(
                UpdateFriendshipTrackerParams(
                        info = info,
                        didTheUserInteractToday = true,
                        computedDayProgress = info.plan!!.planDay!! - remainingDaysForPlan
                ))
    }
}

/*
 * Stateless event that resolves the missing-plan-day string and passes it to the listener's
 * onItemAction, so one shared object serves every dispatch.
 */
package me.dravomex.friendship.tracker

import app.friendship4.UpdateTrackerScreenshotSelectorViewModel
import app.icons.StringIds
import app.observable.StringResolver

object UserInfoDetectedEvent : (UpdateTrackerScreenshotSelectorViewModel.UpdateTrackerScreenshotSelectorListener) -> Unit {
    override fun invoke(listener: UpdateTrackerScreenshotSelectorViewModel.UpdateTrackerScreenshotSelectorListener) {
        listener.onItemAction(StringResolver.resolve(StringIds.missingPlanDay))
    }
}

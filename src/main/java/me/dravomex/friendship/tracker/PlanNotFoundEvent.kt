/*
 * Sent when the loaded plans lack the selected plan's type; it shows the same detection error
 * string as DetectionErrorEvent.
 */
package me.dravomex.friendship.tracker

import app.observable.StringResolver
import app.icons.StringIds

object PlanNotFoundEvent : (CreateFriendshipTrackerViewModel.ViewEvent) -> Unit {
    override operator fun invoke(event: CreateFriendshipTrackerViewModel.ViewEvent) {
        event.onItemAction(
                StringResolver.resource(StringIds.userInfoDetectionError)
        )
    }
}

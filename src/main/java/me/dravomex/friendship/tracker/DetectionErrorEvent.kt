/*
 * A stateless event that asks the receiving view to show the user-info detection error string
 * through onItemAction.
 */
package me.dravomex.friendship.tracker

import app.observable.StringResolver
import app.icons.StringIds

object DetectionErrorEvent : (CreateFriendshipTrackerViewModel.ViewEvent) -> Unit {
    override operator fun invoke(event: CreateFriendshipTrackerViewModel.ViewEvent) {
        event.onItemAction(
                StringResolver.resource(StringIds.userInfoDetectionError)
        )
    }
}

/*
 * Handles a failed interaction request. When a friendship type is known, it logs an analytics
 * error with the plan type, friendship type and error category. In every case it then dispatches
 * the generic error message to the view model's events.
 */
package me.dravomex.friendship.friendslist

import app.util.errorCategory
import me.dravomex.friendship.FriendshipAnalytics

/**
 * Emits analytics/user feedback when an interaction request fails.
 */
class CollaborativeInteractionFailedHandler(
    private val friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType?,
    private val viewModel: YourFriendsListViewModel,
    private val planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // A null friendshipType skips only the analytics call; the user still sees the error.
        if (friendshipType != null) {
            viewModel.analytics.logInteractionError(
                planType,
                friendshipType,
                errorCategory(t)
            )
        }
        viewModel.events.dispatchEvent(CollaborativeInteractionFailedMessageHandler)
    }
}

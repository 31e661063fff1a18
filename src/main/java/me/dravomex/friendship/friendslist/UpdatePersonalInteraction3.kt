/*
 * Error handler for a failed personal interaction call. It logs an interaction error with a
 * category taken from the throwable, but only when friendshipType is known. It then always
 * dispatches a generic error message, so the user gets feedback even when the analytics call is
 * skipped.
 */
package me.dravomex.friendship.friendslist

import app.util.errorCategory
import me.dravomex.friendship.FriendshipAnalytics
import app.icons.StringIds
import app.observable.StringResolver

internal class UpdatePersonalInteraction3(
    private val friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType?,
    private val viewModel: YourFriendsListViewModel,
    private val planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        friendshipType?.let {
            viewModel.analytics.logInteractionError(
                planType,
                it,
                errorCategory(error),
            )
        }
        viewModel.events.dispatchEvent {
            showFriendProfile(StringResolver.resource(StringIds.genericErrorMessage))
        }
    }
}

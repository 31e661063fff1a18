package me.dravomex.friendship.tracker

import app.friendship4.TrackerPreviewViewModel
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.friendship.FriendshipAnalytics

/**
 * The start request failed without an answer: logged as a server error, and the generic error
 * message is shown.
 */
class OnStartFriendshipTrackerClicked3(
    private val viewModel: TrackerPreviewViewModel,
    private val planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType,
    private val friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.analytics.logCreateTrackerFailure(planType, friendshipType, FriendshipAnalytics.CreateTrackerFailureReason.ServerError)
        viewModel.events.dispatchEvent { showMessage(StringResolver.resource(StringIds.genericErrorMessage)) }
    }
}

package me.dravomex.friendship.tracker

import app.friendship4.TrackerPreviewViewModel
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.CreateFriendshipTrackerResponse

/**
 * The answer to the start request: a created tracker finishes the flow; a refusal is logged (with
 * or without the server's message) and its message, or the generic one, is shown.
 */
class OnStartFriendshipTrackerClicked4(
    private val viewModel: TrackerPreviewViewModel,
    private val planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType,
    private val friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType,
) : (CreateFriendshipTrackerResponse) -> Unit {
    override fun invoke(response: CreateFriendshipTrackerResponse) {
        if (response.isSuccess) {
            viewModel.events.dispatchEvent { finish() }
        } else {
            val message = response.message
            viewModel.analytics.logCreateTrackerFailure(
                planType,
                friendshipType,
                if (message != null) FriendshipAnalytics.CreateTrackerFailureReason.ServerErrorWithMessage else FriendshipAnalytics.CreateTrackerFailureReason.ServerError,
            )
            viewModel.events.dispatchEvent {
                showMessage(if (message != null) StringResolver.raw(message) else StringResolver.resource(StringIds.genericErrorMessage))
            }
        }
    }
}

/*
 * Handles the server's reply to a tracker interaction update and is invoked once with the response
 * as a function value. On success it logs analytics and dispatches a success event. On failure it
 * maps the result code to a failure reason, logs that reason and dispatches a matching event.
 * Every analytics call is skipped when friendshipType is null, but an event is dispatched on every
 * path. Manual and non-manual updates differ in which interaction is logged and in how finishing
 * the promotion is detected.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipAnalytics.TrackerInteractionFailureReason
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.FriendshipTrackerInfo

class UpdatePersonalInteractionCallback(
    private val isManualUpdate: Boolean,
    private val friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType?,
    private val newInteractionDay: Int,
    private val info: FriendshipTrackerInfo,
    private val viewModel: YourFriendsListViewModel,
    private val planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType,
) : (BaseResultCodeResponse) -> Unit {
    override fun invoke(response: BaseResultCodeResponse) {
        if (response.success) {
            // A manual update compares the requested newInteractionDay with the plan's planDay
            // directly. For example, planDay 7 with newInteractionDay 7 also logs the promotion as
            // finished.
            if (isManualUpdate) {
                friendshipType?.also {
                    viewModel.analytics.logInteractionUpdated(
                        planType = planType,
                        friendshipType = it,
                    )
                }
                // When info.plan is null, planDay is null and cannot equal the Int
                // newInteractionDay, so no promotion event is logged.
                if (info.plan?.planDay == newInteractionDay) {
                    friendshipType?.also {
                        viewModel.analytics.logPromotionFinished(
                            planType = planType,
                            friendshipType = it,
                        )
                    }
                }
            } else {
                friendshipType?.also {
                    viewModel.analytics.logFriendshipInteracted(
                        planType = planType,
                        friendshipType = it,
                    )
                }

                // A non-manual interaction counts as one more day than the stored interactionDay.
                // For example, a stored 6 becomes 7, and with planDay 7 the promotion is logged as
                // finished.
                val interactionDay = info.interactionDay?.plus(1)
                if (interactionDay == info.plan?.planDay) {
                    friendshipType?.also {
                        viewModel.analytics.logPromotionFinished(
                            planType = planType,
                            friendshipType = it,
                        )
                    }
                }
            }
            // Runs after the logging on both the manual and the non-manual path, and carries the
            // info captured at construction.
            viewModel.events.dispatchEvent(UpdateInteractionSuccess(info))
        } else {
            // Result codes 1 to 4 each map to their own failure reason and event. Any other
            // failing code falls through to the server-error branch.
            if (response.resultCode == 3) {
                friendshipType?.also {
                    viewModel.analytics.logInteractionFailure(
                        planType = planType,
                        friendshipType = it,
                        reason = TrackerInteractionFailureReason.AlreadyInteracted,
                    )
                }
                // Unlike the other failure events, this one receives the viewModel as well as the
                // info.
                viewModel.events.dispatchEvent(UpdateInteractionAlreadyInteracted(viewModel, info))
            } else if (response.resultCode == 1) {
                friendshipType?.also {
                    viewModel.analytics.logInteractionFailure(
                        planType = planType,
                        friendshipType = it,
                        reason = TrackerInteractionFailureReason.InvalidId,
                    )
                }
                viewModel.events.dispatchEvent(UpdateInteractionInvalidId)
            } else if (response.resultCode == 2) {
                friendshipType?.also {
                    viewModel.analytics.logInteractionFailure(
                        planType = planType,
                        friendshipType = it,
                        reason = TrackerInteractionFailureReason.InvalidDay,
                    )
                }
                viewModel.events.dispatchEvent(UpdateInteractionInvalidDay)
            } else if (response.resultCode == 4) {
                friendshipType?.also {
                    viewModel.analytics.logInteractionFailure(
                        planType = planType,
                        friendshipType = it,
                        reason = TrackerInteractionFailureReason.PassiveTracker,
                    )
                }
                viewModel.events.dispatchEvent(UpdateInteractionPassive)
            } else {
                friendshipType?.also {
                    viewModel.analytics.logInteractionFailure(
                        planType = planType,
                        friendshipType = it,
                        reason = if (response.message != null) {
                            TrackerInteractionFailureReason.ServerErrorWithMessage
                        } else {
                            TrackerInteractionFailureReason.ServerError
                        },
                    )
                }
                // The whole response is passed so the event can use its message.
                viewModel.events.dispatchEvent(UpdateInteractionServerError(response))
            }
        }
    }
}

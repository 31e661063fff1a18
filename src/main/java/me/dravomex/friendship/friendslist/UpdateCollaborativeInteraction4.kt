/*
 * Handles the server's reply to a collaborative interaction update. On success it logs one of two
 * analytics events, picked by isScreenshot, then sends follow-up events through the view model. On
 * failure it maps the result code to a failure reason and an error event. Analytics calls run only
 * when friendshipType is non-null, but the user-facing events are sent either way, so feedback
 * never depends on analytics.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.extensions.format
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.FriendshipTrackerInfo
import plans.planTypeDescription
import plans.planTypeSubtitle
import app.icons.StringIds
import app.observable.StringResolver

internal class UpdateCollaborativeInteraction4(
    private val isScreenshot: Boolean,
    private val friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType?,
    private val info: FriendshipTrackerInfo,
    private val newInteractionDay: Int,
    private val viewModel: YourFriendsListViewModel,
    private val planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType,
) : (BaseResultCodeResponse) -> Unit {
    override fun invoke(response: BaseResultCodeResponse) {
        if (response.success) {
            if (isScreenshot) {
                friendshipType?.let {
                    viewModel.analytics.logInteractionUpdated(planType, it)
                }
                // The !! relies on the null check just before it, since info.plan is read twice.
                // The event is sent only when a plan day exists and is at or below
                // newInteractionDay: for a plan day of 5, a newInteractionDay of 5 or 7 sends it
                // and 4 does not.
                if (info.plan?.planDay != null && info.plan?.planDay!! <= newInteractionDay) {
                    viewModel.events.send(UpdateCollaborativeInteraction4_2(info, viewModel))
                }
                // Sent on every screenshot success, after the optional plan event above, whatever
                // the plan day.
                viewModel.events.send(UpdateCollaborativeInteraction4_3)
            } else {
                friendshipType?.let {
                    viewModel.analytics.logFriendshipInteracted(planType, it)
                }
            }

            // Checked for both screenshot and non-screenshot successes; a null plan or plan day
            // never equals the non-null Int. A screenshot update on the plan day sends both the
            // event above and this menu.
            if (info.plan?.planDay == newInteractionDay) {
                viewModel.events.send { events ->
                    val type = info.plan?.type
                    // A missing plan type or username is replaced by an empty string in the
                    // formatted title.
                    val title = StringIds.collaborativeInteractionTitle.format(
                        type?.let { planTypeSubtitle(it) } ?: "",
                        info.user?.username ?: "",
                    )
                    val message = StringIds.planDescriptionFormat.format(
                        type?.let { planTypeDescription(it) } ?: "",
                    )
                    events.openFriendshipTrackerMenu(
                        title,
                        message,
                        info,
                        UpdateCollaborativeInteraction4_5_1(viewModel),
                    )
                }
            }
        } else {
            // Codes 1 to 4 each have their own failure reason; any other code on an unsuccessful
            // response falls through to else.
            when (response.resultCode) {
                3 -> {
                    friendshipType?.let {
                        viewModel.analytics.logInteractionFailure(
                            planType,
                            it,
                            FriendshipAnalytics.TrackerInteractionFailureReason.AlreadyInteracted,
                        )
                    }
                    // Already interacted (code 3) shows its own message; code 1 shows the generic
                    // error.
                    viewModel.events.send { events ->
                        events.showFriendProfile(StringResolver.fromResId(StringIds.alreadyInteractedMessage))
                    }
                }

                1 -> {
                    friendshipType?.let {
                        viewModel.analytics.logInteractionFailure(
                            planType,
                            it,
                            FriendshipAnalytics.TrackerInteractionFailureReason.InvalidId,
                        )
                    }
                    viewModel.events.send { events ->
                        events.showFriendProfile(StringResolver.fromResId(StringIds.genericErrorMessage))
                    }
                }

                2 -> {
                    friendshipType?.let {
                        viewModel.analytics.logInteractionFailure(
                            planType,
                            it,
                            FriendshipAnalytics.TrackerInteractionFailureReason.InvalidDay,
                        )
                    }
                    // Codes 2 and 4 send stateless singleton events rather than building a message
                    // here.
                    viewModel.events.send(UpdateCollaborativeInteraction4_11)
                }

                4 -> {
                    friendshipType?.let {
                        viewModel.analytics.logInteractionFailure(
                            planType,
                            it,
                            FriendshipAnalytics.TrackerInteractionFailureReason.PassiveTracker,
                        )
                    }
                    viewModel.events.send(UpdateCollaborativeInteraction4_13)
                }

                else -> {
                    friendshipType?.let {
                        // The reason reflects whether the server sent a message, and the same
                        // response is passed on so the event can show that text.
                        viewModel.analytics.logInteractionFailure(
                            planType,
                            it,
                            if (response.message != null) FriendshipAnalytics.TrackerInteractionFailureReason.ServerErrorWithMessage else FriendshipAnalytics.TrackerInteractionFailureReason.ServerError,
                        )
                    }
                    viewModel.events.send(UpdateCollaborativeInteraction4_15(response))
                }
            }
        }
    }
}

/*
 * Routes interaction taps on a friendship tracker through a function reference bound to
 * YourFriendsListViewModel, choosing by tracker type between a collaborative event, a personal day
 * event, or a direct personal interaction update.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerType

internal class FriendshipTrackerItemInteractionClickedReference(viewModel: YourFriendsListViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        YourFriendsListViewModel::class.java,
        "onFriendshipTrackerInteractionClicked",
        "onFriendshipTrackerInteractionClicked(Lme/dravomex/network/model/FriendshipTrackerInfo;)V",
        0,
    ),
    (FriendshipTrackerInfo) -> Any? {

    override fun invoke(trackerInfo: FriendshipTrackerInfo) {
        val viewModel = this.receiver as YourFriendsListViewModel
        when (trackerInfo.trackerType) {
            // Trackers without a type are ignored
            null -> Unit

            // trackerType is compared with the Collaborative key, so it holds the key form rather
            // than the enum value.
            FriendshipTrackerType.Collaborative.key -> {
                viewModel.events.dispatchEvent(OnCollaborativeInteractionClicked(trackerInfo, viewModel))
            }

            else -> {
                // Example: planDay 8 with currentDay 7 gives true; if both planInfo and currentDay
                // are null, null equals null and it is also true.
                val isEndOfDay = trackerInfo.planInfo?.planDay == trackerInfo.currentDay?.plus(1)
                if (isEndOfDay) {
                    viewModel.events.dispatchEvent(OnPersonalInteractionDayClicked(trackerInfo, viewModel))
                } else {
                    viewModel.updatePersonalInteraction(
                        trackerInfo,
                        false,
                        null,
                        null,
                    )
                }
            }
        }
    }
}

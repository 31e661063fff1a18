/*
 * Event action that opens the day selector at the chosen day. It passes along the tracker info,
 * the view model's click handler and a completion callback.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerInteractionDayItem

class PersonalInteractionDaySelectedAction(
    private val selectedDayItem: FriendshipTrackerInteractionDayItem,
    private val info: FriendshipTrackerInfo,
    private val model: YourFriendsListViewModel
) : (YourFriendsListViewModel.Events) -> Unit {
    /**
     * The completion lambda always sends isCompleted = true. It forwards the selector's info, day
     * and markFinished to updatePersonalInteraction unchanged.
     */
    override fun invoke(events: YourFriendsListViewModel.Events) =
        events.showDaySelector(
            selectedDayItem.day,
            info,
            model::onDaySelectorClicked,
            { innerInfo, day, markFinished ->
                model.updatePersonalInteraction(
                    innerInfo,
                    isCompleted = true,
                    day,
                    markFinished
                )
            }
        )

}

/*
 * Opens the day selector for one tracker, passing null as the first and last arguments. Its
 * callback sends the choice on to the view model's onDaySelectorClicked.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

class UpdateInteractionsClickedHandler(
    val info: FriendshipTrackerInfo,
    val viewModel: YourFriendsListViewModel
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(
        events: YourFriendsListViewModel.Events
    ) {
        events.showDaySelector(null, info, DaySelectorClickedReference(viewModel), null)
    }
}

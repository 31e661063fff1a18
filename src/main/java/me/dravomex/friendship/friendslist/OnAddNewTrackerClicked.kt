/*
 * Click handler for adding a tracker: asks the events to open tracker creation with the Standalone
 * source.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel

internal object OnAddNewTrackerClicked : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.openCreateFriendshipTracker(CreateFriendshipTrackerViewModel.Source.Standalone)
    }
}

/*
 * Event action that holds one tracker info and hands it to onTrackerClicked when run.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

class SelectScreenshotAction(private val info: FriendshipTrackerInfo) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) =
        events.onTrackerClicked(info)
}

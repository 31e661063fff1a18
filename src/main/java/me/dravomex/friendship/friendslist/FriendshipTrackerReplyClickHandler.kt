package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerRequestItem

/**
 * Dispatches the reply click for the tracker with the given id once the request list is loaded.
 */
class FriendshipTrackerReplyClickHandler(
    private val viewModel: YourFriendsListViewModel,
    private val friendshipTrackerId: String
) : (List<FriendshipTrackerRequestItem>?) -> Unit {
    override fun invoke(list: List<FriendshipTrackerRequestItem>?) {
        // A null list returns before the subscription is closed, so the handler keeps waiting for
        // a loaded list.
        list ?: return
        // The subscription closes before the search, so it ends even if no item matches.
        viewModel.pendingSubscription?.close()
        val item = list
            .firstOrNull { it.friendshipTracker?.trackerId == friendshipTrackerId }
            ?: return
        viewModel.events.dispatchEvent(FriendshipTrackerReplyClickedHandler(item))
    }
}

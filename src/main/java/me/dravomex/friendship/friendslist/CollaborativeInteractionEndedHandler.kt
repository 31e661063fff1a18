package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

/**
 * Removes the tracker from the processing set when the request completes.
 */
class CollaborativeInteractionEndedHandler(
    private val callback: (() -> Unit)?,
    private val viewModel: YourFriendsListViewModel,
    private val info: FriendshipTrackerInfo
) : () -> Unit {
    override fun invoke() {
        // Runs before the removal, so the callback still sees this tracker as processing.
        callback?.invoke()
        viewModel.trackerIds.remove(info.trackerId)
        // Refreshes every item with the updated set.
        viewModel.trackerItems.forEach { it.setSelectedDays(viewModel.trackerIds) }
    }
}

/*
 * Runs when the interaction request starts: adds this tracker's id to the view model's trackerIds
 * set. It then gives the updated set to setSelectedDays on each tracker item, the reverse of the
 * removal done when the request ends.
 */
package me.dravomex.friendship.friendslist

import app.disposables.Disposable
import me.dravomex.network.model.FriendshipTrackerInfo

/**
 * Marks a tracker as processing once the request has started.
 */
class CollaborativeInteractionStartedHandler(
    private val viewModel: YourFriendsListViewModel,
    private val info: FriendshipTrackerInfo
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.trackerIds.add(info.trackerId)
        viewModel.trackerItems.forEach { it.setSelectedDays(viewModel.trackerIds) }
    }
}

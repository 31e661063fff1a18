/*
 * Runs when a personal interaction finishes: it invokes the optional callback first, then removes
 * this tracker's id from the view model's trackerIds. It then pushes the reduced set to every
 * tracker item, so no item keeps showing the removed tracker as selected.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.FriendshipTrackerInfo

internal class UpdatePersonalInteraction2(
    private val callback: (() -> Unit)?,
    private val viewModel: YourFriendsListViewModel,
    private val info: FriendshipTrackerInfo,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
        viewModel.trackerIds.remove(info.trackerId)
        viewModel.trackerItems.forEach {
            it.setSelectedDays(viewModel.trackerIds)
        }
    }
}

/*
 * Passes the tracker and the chosen done flag from the interaction options straight to the view
 * model's update handler.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo

class InteractionClickedUpdateFunctionReference(private val viewModel: YourFriendsListViewModel) :
  (FriendshipTrackerInfo, Boolean) -> Unit {
  override operator fun invoke(p1: FriendshipTrackerInfo, p2: Boolean) {
    viewModel.onUpdateCollaborativeInteractionsDoneClicked(p1, p2)
  }
}

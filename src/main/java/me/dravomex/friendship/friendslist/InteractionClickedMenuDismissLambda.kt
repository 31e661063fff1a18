/*
 * Callback that reports collaborative interactions as not done for the captured tracker, passing
 * false and null for the last two arguments.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo

class InteractionClickedMenuDismissLambda(
  private val viewModel: YourFriendsListViewModel,
  private val info: FriendshipTrackerInfo
) : () -> Unit {
  override operator fun invoke() {
    viewModel.onUpdateCollaborativeInteractionsDoneClicked(info, false, null, null)
  }
}

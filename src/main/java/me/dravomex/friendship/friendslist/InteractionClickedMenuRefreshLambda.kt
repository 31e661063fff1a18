/*
 * Callback that asks the view model to start a plan upgrade for the captured tracker info.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo

class InteractionClickedMenuRefreshLambda(
  private val viewModel: YourFriendsListViewModel,
  private val info: FriendshipTrackerInfo
) : () -> Unit {
  override operator fun invoke() {
    viewModel.onUpgradePlanClicked(info)
  }
}

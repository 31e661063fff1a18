/*
 * Event that opens the interaction options for a tracker, wiring the info and update choices back
 * to the view model.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanType

class InteractionClickedLambda(
  private val info: FriendshipTrackerInfo,
  private val viewModel: YourFriendsListViewModel
) : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.showInteractionOptions(
        isLuckyPlan = info.planInfo?.type == FriendshipTrackerPlanType.Lucky,
        isCollaborative = info.isCollaborative,
        info = info,
        infoDefinition = InteractionClickedInfoFunctionReference(viewModel),
        updateDefinition = InteractionClickedUpdateFunctionReference(viewModel),
    )
  }
}

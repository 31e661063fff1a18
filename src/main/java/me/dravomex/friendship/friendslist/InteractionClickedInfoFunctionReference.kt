/*
 * Handles the info choice from the interaction options: when the tracker has a plan type, it
 * dispatches an event to pick a screenshot for that tracker.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo

class InteractionClickedInfoFunctionReference(private val viewModel: YourFriendsListViewModel) :
  (FriendshipTrackerInfo) -> Unit {
  override operator fun invoke(p1: FriendshipTrackerInfo) {
    // With no plan or a null type the choice is ignored.
    if (p1.planInfo?.type != null) {
      viewModel.eventsDispatcher.dispatchEvent(OnSelectScreenshotClickedLambda(p1))
    }
  }
}

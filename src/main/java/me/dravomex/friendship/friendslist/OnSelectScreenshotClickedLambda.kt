/*
 * Event that asks the screen to let the user pick a screenshot for the captured tracker.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo

class OnSelectScreenshotClickedLambda(
  private val info: FriendshipTrackerInfo
) : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.selectScreenshot(info)
  }
}

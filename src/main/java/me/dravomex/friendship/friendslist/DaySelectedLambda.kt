/*
 * Forwards a day picked in the interaction-day selector to the view model, together with the
 * tracker info captured when the selector was opened.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerInteractionDayItem

class DaySelectedLambda(
  private val viewModel: YourFriendsListViewModel,
  private val info: FriendshipTrackerInfo
) : (FriendshipTrackerInteractionDayItem) -> Unit {
  override operator fun invoke(p1: FriendshipTrackerInteractionDayItem) {
    viewModel.onInteractionDaySelected(info, p1)
  }
}

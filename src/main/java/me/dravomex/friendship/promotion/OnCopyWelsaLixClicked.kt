/*
 * Handles a copy click on a promoted user item. It first logs the pt_friendship_code_copied
 * analytics event, then dispatches an event carrying the item and the view model.
 */
package me.dravomex.friendship.promotion

import me.dravomex.network.model.PromotedUserItem
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnCopyWelsaLixClicked as CopyWelsaLixClicked

class OnCopyWelsaLixClicked(private val viewModel: PromotedUsersViewModel) : (PromotedUserItem) -> Unit {
  override fun invoke(p1: PromotedUserItem) {
    viewModel.friendshipAnalytics.analytics.logEvent("pt_friendship_code_copied")
    viewModel.eventsDispatcher.dispatchEvent(CopyWelsaLixClicked(p1, viewModel))
  }

}

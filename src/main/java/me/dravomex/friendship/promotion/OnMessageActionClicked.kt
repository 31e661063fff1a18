/*
 * Handles the message action on a promoted user item by dispatching an event with that item
 * through the view model's events dispatcher.
 */
package me.dravomex.friendship.promotion

import me.dravomex.network.model.PromotedUserItem
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnMessageActionClicked as MessageActionClicked

class OnMessageActionClicked(private val viewModel: PromotedUsersViewModel) : (PromotedUserItem) -> Unit {
  override fun invoke(p1: PromotedUserItem) {
    viewModel.eventsDispatcher.dispatchEvent(MessageActionClicked(p1))
  }

}

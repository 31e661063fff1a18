package me.dravomex.friendship.promotion

import me.dravomex.network.model.PromotedUserItem

class OnMessageActionClicked(private val viewModel: PromotedUsersViewModel) : (PromotedUserItem) -> Unit {
  override fun invoke(p1: PromotedUserItem) {
    // Unlike the copy action, nothing is logged here.
    viewModel.eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnMessageActionClicked(p1))
  }

}

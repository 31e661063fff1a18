/*
 * Event action asking the PromotedUsersEvents receiver to show its success message.
 */
package me.dravomex.friendship.promotion

internal object ShowSuccessEvent : (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {
  override fun invoke(p1: PromotedUsersViewModel.PromotedUsersEvents) {
    p1.showSuccessMessage()
  }

}

/*
 * Event action that asks the PromotedUsersEvents receiver to hide progress.
 */
package me.dravomex.friendship.promotion

internal object HideProgressEvent : (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {
  override fun invoke(p1: PromotedUsersViewModel.PromotedUsersEvents) {
    p1.hideProgress()
  }

}

/*
 * Event action that shows the common unexpected-error message through the PromotedUsersEvents
 * receiver.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import app.observable.StringResolver

internal object ShowMessageEvent : (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {
  override fun invoke(p1: PromotedUsersViewModel.PromotedUsersEvents) {
    p1.showMessage(StringResolver.resource(StringIds.commonUnexpectedError))
  }

}

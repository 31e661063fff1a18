package me.dravomex.friendship.promotion

import app.observable.g_2
import resources.MR

internal object ShowMessageEvent : (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {
  override fun invoke(p1: PromotedUsersViewModel.PromotedUsersEvents) {
    // Always the generic error string; no detail from the failure reaches it.
    p1.showMessage(g_2.i(MR.strings.commonUnexpectedError))
  }

}

package me.dravomex.friendship.promotion

import me.dravomex.extensions.format
import app.observable.g_2
import resources.MR
import style.toPrimaryColor

object ExtendInfo : (Int, Int) -> Any? {
  override fun invoke(p1: Int, p2: Int): Any {
    // Same slots as the add dialog: p1 fills the duration, p2 the coin amount.
    return MR.strings.confirmAddMessage.format(p1, p2, g_2.i(MR.strings.toPrimaryColor()))
  }
}

package me.dravomex.friendship.promotion

import me.dravomex.extensions.fromResId

object CurrentCoinAmount : (Int) -> Any? {
  override fun invoke(p1: Int): Any {
    // Unlike DiscountCoinAmountText, the amount reaches fromResId without negation.
    return fromResId(p1)
  }
}

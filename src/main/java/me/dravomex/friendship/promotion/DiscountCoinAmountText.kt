package me.dravomex.friendship.promotion

import me.dravomex.extensions.fromResId

object DiscountCoinAmountText : (Int) -> Any? {
  override fun invoke(p1: Int): Any {
    // Negated, so a discount of 25 is passed as -25.
    return fromResId(-p1)
  }
}

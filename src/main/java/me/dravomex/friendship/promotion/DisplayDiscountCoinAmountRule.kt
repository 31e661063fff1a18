/*
 * Shows the discount amount only when it is positive, so zero or less hides it.
 */
package me.dravomex.friendship.promotion

object DisplayDiscountCoinAmountRule : (Int) -> Boolean {
  override fun invoke(p1: Int): Boolean {
    return p1 > 0
  }

}

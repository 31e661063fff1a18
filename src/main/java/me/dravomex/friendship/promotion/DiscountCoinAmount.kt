/*
 * Sums the amount of every given coupon; an empty list gives zero.
 */
package me.dravomex.friendship.promotion

import me.dravomex.network.model.Coupon

object DiscountCoinAmount : (List<Coupon>) -> Int {
  override fun invoke(p1: List<Coupon>): Int {
    return p1.sumOf { it.amount }
  }
}

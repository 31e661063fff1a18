/*
 * Adds up the amount of every Coupon in the list. For example, amounts 5 and 10 give 15, and an
 * empty list gives 0.
 */
package me.dravomex.raid.create

import me.dravomex.network.model.Coupon

class DiscountCoinAmountLambda : Function1<List<Coupon>, Int> {
  override operator fun invoke(discountCoins: List<Coupon>): Int {
    val iterator: Iterator<Coupon> = discountCoins.iterator()
    var sum: Int = 0


    while (iterator.hasNext()) {
      sum += iterator.next().amount
    }
    return sum
  }
}

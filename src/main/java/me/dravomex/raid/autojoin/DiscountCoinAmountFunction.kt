/*
 * Adds up the amount of each coupon in the list, so an empty list gives 0.
 */
package me.dravomex.raid.autojoin

import me.dravomex.network.model.Coupon

object DiscountCoinAmountFunction : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        p1 as List<Coupon>

        return p1.sumOf { it.amount }
    }

}

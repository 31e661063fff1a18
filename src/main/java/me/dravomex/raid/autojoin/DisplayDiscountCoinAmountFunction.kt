/*
 * Shows the discount only when the amount, truncated to Int, is above zero.
 */
package me.dravomex.raid.autojoin

object DisplayDiscountCoinAmountFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        p1 as Number

        return p1.toInt() > 0
    }

}

/*
 * Formats a number as a negated coin amount, so 50 is passed to formatCoinAmount as -50.
 */
package me.dravomex.raid.autojoin

import me.dravomex.extensions.formatAmount as formatCoinAmount

object DiscountCoinAmountTextFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as Number

        return formatCoinAmount(-p1.toInt())
    }

}

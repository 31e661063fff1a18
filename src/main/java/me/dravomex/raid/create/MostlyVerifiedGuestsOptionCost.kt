package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.StringIds

/**
 * Turns a cost into coin-amount text. p1 must be a non-null Int.
 */
object MostlyVerifiedGuestsOptionCost : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val cost = p1 as Int
        return StringIds.coinAmount.format(cost)
    }
}

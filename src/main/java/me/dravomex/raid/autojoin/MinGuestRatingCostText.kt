/*
 * Formats a numeric cost as a coin amount; toInt truncates fractions, so 2.9 gives 2.
 */
package me.dravomex.raid.autojoin

import me.dravomex.extensions.format
import app.icons.StringIds

object MinGuestRatingCostText : (Any?) -> Any? {
    override fun invoke(p1: Any?) = StringIds.coinAmount.format((p1 as Number).toInt())
}

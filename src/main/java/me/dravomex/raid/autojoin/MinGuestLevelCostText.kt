/*
 * Formats a LevelCost's cost as a coin amount; a null LevelCost yields null rather than text.
 */
package me.dravomex.raid.autojoin

import me.dravomex.extensions.format
import app.icons.StringIds

object MinGuestLevelCostText : (Any?) -> Any? {
    override fun invoke(p1: Any?) =
        (p1 as AutoJoinAdditionalCriteriaViewModel.LevelCost?)?.let { StringIds.coinAmount.format(it.cost) }
}

package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

object OldCoinAmountText : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val coinAmount = p1 as Int
        val roundedAmount = p2 as Int
        val enableRaidCoins = p3 as Boolean
        // With 120 coins rounded to 100 and raid coins off, this shows 100. Raid coins on, zero
        // coins, or a non-positive rounded amount gives empty text.
        return if (enableRaidCoins || coinAmount == 0) StringResolver.raw("") else if (roundedAmount > 0) StringIds.coinAmount.format(roundedAmount) else StringResolver.raw("")
    }
}

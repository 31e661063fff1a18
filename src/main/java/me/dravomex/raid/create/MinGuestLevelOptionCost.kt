package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.StringIds

/**
 * Returns null, not empty text, when no level cost is set.
 */
object MinGuestLevelOptionCost : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val cost = p1 as GuestSettingsViewModel.LevelCost?
        return if (cost != null) StringIds.coinAmount.format(cost.cost) else null
    }
}

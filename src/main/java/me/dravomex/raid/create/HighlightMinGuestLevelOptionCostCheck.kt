package me.dravomex.raid.create

/**
 * True whenever a level cost exists. A null cost gives false.
 */
object HighlightMinGuestLevelOptionCostCheck : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val cost = p1 as GuestSettingsViewModel.LevelCost?
        return cost != null
    }
}

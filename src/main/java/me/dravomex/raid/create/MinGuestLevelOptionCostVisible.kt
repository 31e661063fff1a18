package me.dravomex.raid.create

object MinGuestLevelOptionCostVisible : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cost = p1 as GuestSettingsViewModel.LevelCost?
        val isZeroLevel = p2 as Boolean
        // True only for a non-null cost on a non-zero level. p2 must be a non-null Boolean.
        return cost != null && !isZeroLevel
    }
}

package me.dravomex.raid.create

import app.core2.AppState

object MinGuestLevelTextColorHex : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val levelCost = p1 as GuestSettingsViewModel.LevelCost?
        // Color is picked by the ordinal of the current app variant
        return if (levelCost == null) {
            // Only ordinals 0 through 4 are mapped. Any other ordinal throws
            // NoWhenBranchMatchedException.
            when (AppState.currentApp.ordinal) {
                0 -> "#4F62C7"
                1 -> "#138592"
                2, 4 -> "#395FAA"
                3 -> "#6B58D5"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            when (AppState.currentApp.ordinal) {
                0 -> "#F2F4FF"
                1, 2, 4 -> "#EDF1F7"
                3 -> "#ECF9FE"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

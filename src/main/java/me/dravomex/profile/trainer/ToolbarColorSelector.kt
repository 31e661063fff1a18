package me.dravomex.profile.trainer

import app.core2.AppState

/**
 * Maps the active flag to a hex colour string, white whenever active.
 */
internal object ToolbarColorSelector : Function1<Boolean, String> {
    override fun invoke(isActive: Boolean): String {
        if (isActive) return "#FFFFFF"
        // One colour per entry of the current app, matched by position
        return when (AppState.currentApp.ordinal) {
            0 -> "#4F62C7"
            1 -> "#138592"
            2 -> "#395FAA"
            3 -> "#6B58D5"
            // Ordinals 2 and 4 share the same colour.
            4 -> "#395FAA"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Returns a hex colour string for the chat title. With the flag true, ordinals 0 to 4 map to
 * accent colours, and 2 and 4 share one. With it false, ordinal 0 gets its own grey and ordinals 1
 * to 4 share another. Any ordinal above 4 throws.
 */
package me.dravomex.raid.coordinator

import app.core2.AppState

object ChatTitleColorSelector : Function1<Any?, String> {
    override fun invoke(param1: Any?): String {
        val boolean = param1 as Boolean
        val useWhite = boolean
        // Colours are chosen by the ordinal of the current app flavour
        return if (useWhite) when (AppState.currentApp.ordinal) {
            0 -> "#4F62C7"
            1 -> "#138592"
            2, 4 -> "#395FAA"
            3 -> "#6B58D5"
            else -> throw NoWhenBranchMatchedException()
        } else when (AppState.currentApp.ordinal) {
            0 -> "#7A7E90"
            1, 2, 3, 4 -> "#8A8A8E"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

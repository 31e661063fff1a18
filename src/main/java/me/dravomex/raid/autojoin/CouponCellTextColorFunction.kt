/*
 * Picks a hex colour string for the coupon cell text from the coupon list and a Boolean flag, with
 * the exact value chosen by the current app's ordinal.
 */
package me.dravomex.raid.autojoin

import app.core2.AppState

object CouponCellTextColorFunction : (Any?, Any?) -> String? {
    override fun invoke(p1: Any?, p2: Any?): String? {
        p1 as List<*>
        p2 as Boolean

        // The colour is picked by the ordinal of the current app
        return when {
            // An empty list with the flag set gets the same colours as the non-empty case below.
            p1.isEmpty() && p2 -> {
                when (AppState.currentApp.ordinal) {
                    0 -> "#262833"
                    1, 2 -> "#192038"
                    3 -> "#27262C"
                    4 -> "#192038"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // An empty list with the flag cleared gets its own set of colours; for ordinal 0 this
            // is an eight-digit value, while the others use six digits.
            p1.isEmpty() && !p2 -> {
                when (AppState.currentApp.ordinal) {
                    0 -> "#BF262833"
                    1, 2 -> "#636A79"
                    3 -> "#4D4B58"
                    4 -> "#636A79"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Any non-empty list ignores the flag, and in every branch an ordinal outside 0..4
            // throws NoWhenBranchMatchedException.
            p1.isNotEmpty() -> {
                when (AppState.currentApp.ordinal) {
                    0 -> "#262833"
                    1, 2 -> "#192038"
                    3 -> "#27262C"
                    4 -> "#192038"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> null
        }

    }
}

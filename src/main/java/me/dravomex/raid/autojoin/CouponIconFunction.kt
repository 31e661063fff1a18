/*
 * Maps the coupon list and flag to a drawable resource id, using the same three cases as the cell
 * text and colour.
 */
package me.dravomex.raid.autojoin

import app.icons.DrawableIds

object CouponIconFunction : (Any?, Any?) -> Int? {
    override fun invoke(p1: Any?, p2: Any?): Int? {
        p1 as List<*>
        p2 as Boolean

        return when {
            p1.isEmpty() && p2 -> DrawableIds.couponAvailableIcon
            p1.isEmpty() && !p2 -> DrawableIds.couponUnavailableIcon
            // A non-empty list picks the selected icon, whatever the flag.
            p1.isNotEmpty() -> DrawableIds.couponSelectedIcon
            else -> null
        }?.drawableResId
    }
}

/*
 * Maps a coupon cell's state, meaning the list of used coupons and whether coupons are available,
 * to a hex colour string, and picks the palette by the ordinal of AppState.currentApp.
 */
package me.dravomex.raid.create

import app.core2.AppState

class CouponCellTextColorLambda : Function2<List<*>, Boolean, String?> {
  // The colour depends on which app variant is running.
  override operator fun invoke(couponsUsed: List<*>, couponsAvailable: Boolean): String? {
    return when {
        // For ordinals 0 to 4, this branch and the non-empty branch give the same colour. Any
        // other ordinal throws NoWhenBranchMatchedException.
        couponsUsed.isEmpty() && couponsAvailable -> when (AppState.currentApp.ordinal) {
            0 -> "#262833"
            1, 2 -> "#192038"
            3 -> "#27262C"
            4 -> "#192038"
            else -> throw NoWhenBranchMatchedException()
          }
        couponsUsed.isEmpty() && !couponsAvailable -> when (AppState.currentApp.ordinal) {
            0 -> "#BF262833"
            1, 2 -> "#636A79"
            3 -> "#4D4B58"
            4 -> "#636A79"
            else -> throw NoWhenBranchMatchedException()
          }
        !couponsUsed.isEmpty() -> when (AppState.currentApp.ordinal) {
            0 -> "#262833"
            1, 2 -> "#192038"
            3 -> "#27262C"
            4 -> "#192038"
            else -> throw NoWhenBranchMatchedException()
          }
        else -> null
      }
  }
}

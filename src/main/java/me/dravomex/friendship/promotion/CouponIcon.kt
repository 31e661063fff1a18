/*
 * Picks the coupon cell icon as an integer drawable id through BrideNorUtilsKt.getIntValue. It
 * uses the same branch conditions as CouponCellText and CouponCellTextColor, so the icon, text and
 * color change together.
 */
package me.dravomex.friendship.promotion

import app.icons.DrawableIds
import app.raid3.BrideNorUtilsKt
import me.dravomex.network.model.Coupon

object CouponIcon : (List<Coupon>, Boolean) -> Int? {
  override fun invoke(p1: List<Coupon>, p2: Boolean): Int? {
    val selectedCoupons = p1
    val enabled = p2
    return if (selectedCoupons.isEmpty() && enabled) {
      BrideNorUtilsKt.getIntValue(DrawableIds.couponIconEnabled)
    } else if (selectedCoupons.isEmpty() && !enabled) {
      BrideNorUtilsKt.getIntValue(DrawableIds.couponIconDisabled)
    } else if (selectedCoupons.isNotEmpty()) {
      BrideNorUtilsKt.getIntValue(DrawableIds.couponIconApplied)
    } else {
      null
    }
  }

}

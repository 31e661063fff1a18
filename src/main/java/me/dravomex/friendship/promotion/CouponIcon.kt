package me.dravomex.friendship.promotion

import images.getIntValue
import me.dravomex.network.model.Coupon
import resources.MR

object CouponIcon : (List<Coupon>, Boolean) -> Int? {
  override fun invoke(p1: List<Coupon>, p2: Boolean): Int? {
    val selectedCoupons = p1
    val enabled = p2
    // Three states: empty and enabled, empty and disabled, or any coupons applied whatever the
    // flag.
    return if (selectedCoupons.isEmpty() && enabled) {
      getIntValue(MR.images.couponIconEnabled)
    } else if (selectedCoupons.isEmpty() && !enabled) {
      getIntValue(MR.images.couponIconDisabled)
    } else if (selectedCoupons.isNotEmpty()) {
      getIntValue(MR.images.couponIconApplied)
    } else {
      null
    }
  }

}

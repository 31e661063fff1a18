package me.dravomex.friendship.promotion

import me.dravomex.network.model.Coupon
import app.observable.g_2
import plural.PluralFormatter
import resources.MR

object CouponCellText : (List<Coupon>, Boolean) -> Any? {
  override fun invoke(p1: List<Coupon>, p2: Boolean): Any? {
    val selectedCoupons = p1
    val enabled = p2
    // The enabled flag only matters while nothing is selected; any selection shows the applied
    // count.
    return if (selectedCoupons.isEmpty() && enabled) {
      g_2.i(MR.strings.title_screenCouponCellPlaceholderSelected)
    } else if (selectedCoupons.isEmpty() && !enabled) {
      g_2.i(MR.strings.title_screenCouponCellPlaceholderNotSelected)
    } else if (selectedCoupons.isNotEmpty()) {
      PluralFormatter.format(MR.plurals.itemCouponsApplied, selectedCoupons.size,  selectedCoupons.size)
    } else {
      null
    }
  }

}

/*
 * Chooses the coupon cell label. With no coupons selected, it shows one of two placeholders
 * depending on the enabled flag; otherwise it shows a plural text built from the number of
 * selected coupons.
 */
package me.dravomex.friendship.promotion

import app.icons.PluralIds
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.format
import me.dravomex.network.model.Coupon

object CouponCellText : (List<Coupon>, Boolean) -> StringDesc? {
  override fun invoke(p1: List<Coupon>, p2: Boolean): StringDesc? {
    val selectedCoupons = p1
    val enabled = p2
    return if (selectedCoupons.isEmpty() && enabled) {
      StringResolver.resource(StringIds.title_screenCouponCellPlaceholderSelected)
    } else if (selectedCoupons.isEmpty() && !enabled) {
      StringResolver.resource(StringIds.title_screenCouponCellPlaceholderNotSelected)
    } else if (selectedCoupons.isNotEmpty()) {
      // The count is passed twice, once to pick the plural form and once as the format argument,
      // so three coupons give the plural form for 3 with 3 inserted.
      PluralIds.itemCouponsApplied.format(selectedCoupons.size,  selectedCoupons.size)
    } else {
      null
    }
  }

}

/*
 * Picks the coupon cell's label using the same branch order as the colour and icon lambdas: a
 * resource string when no coupon is used, chosen by availability, otherwise a plural string.
 */
package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.PluralIds
import app.icons.StringIds
import app.observable.StringResolver

class CouponCellTextLambda : Function2<List<*>, Boolean, Any?> {
  override operator fun invoke(couponsUsed: List<*>, couponsAvailable: Boolean): Any? {
    return when {
        couponsUsed.isEmpty() && couponsAvailable -> {
          StringResolver.resource(StringIds.noCouponsSelected)
        }

        couponsUsed.isEmpty() && !couponsAvailable -> {
          StringResolver.resource(StringIds.noCouponsAvailable)
        }

        !couponsUsed.isEmpty() -> {
          // The used count fills both numeric arguments, so 3 used coupons passes 3 and 3.
          format(PluralIds.couponsApplied, couponsUsed.size, couponsUsed.size)
        }

        else -> null
      }
  }
}

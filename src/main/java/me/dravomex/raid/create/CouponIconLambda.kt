/*
 * Returns the coupon cell's drawable id through getIntValue: the plain, disabled or selected icon,
 * for the empty-and-available, empty-and-unavailable and non-empty cases.
 */
package me.dravomex.raid.create

import app.raid3.BrideNorUtilsKt.getIntValue
import app.icons.DrawableIds

class CouponIconLambda : Function2<List<*>, Boolean, Int?> {
  override operator fun invoke(couponsUsed: List<*>, couponsAvailable: Boolean): Int? = when {
    couponsUsed.isEmpty() && couponsAvailable -> {
      getIntValue(DrawableIds.iconRes)
    }

    couponsUsed.isEmpty() && !couponsAvailable -> {
      getIntValue(DrawableIds.iconResDisabled)
    }

    !couponsUsed.isEmpty() -> {
      getIntValue(DrawableIds.iconResSelected)
    }

    else -> null
  }
}

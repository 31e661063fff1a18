/*
 * Negates the amount before calling fromResId, so 20 is passed as -20.
 */
package me.dravomex.raid.create

import me.dravomex.extensions.fromResId

class DiscountCoinAmountTextLambda : Function1<Int, Any?> {
  override operator fun invoke(discountCoinAmount: Int): Any? {
    return fromResId(-discountCoinAmount)

  }
}

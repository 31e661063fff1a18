/*
 * Makes discount text by negating the amount before fromResId, so 50 becomes -50.
 */
package me.dravomex.friendship.promotion

import me.dravomex.extensions.fromResId
import dev.icerock.moko.resources.desc.StringDesc

object DiscountCoinAmountText : (Int) -> StringDesc? {
  override fun invoke(p1: Int): StringDesc {
    return fromResId(-p1)
  }
}

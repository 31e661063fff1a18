/*
 * Turns a coin amount into display text by passing it straight to fromResId.
 */
package me.dravomex.friendship.promotion

import me.dravomex.extensions.fromResId
import dev.icerock.moko.resources.desc.StringDesc

object CurrentCoinAmount : (Int) -> StringDesc? {
  override fun invoke(p1: Int): StringDesc {
    return fromResId(p1)
  }
}

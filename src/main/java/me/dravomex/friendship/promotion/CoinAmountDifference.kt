/*
 * Returns the second amount minus the first, with null counted as zero and never below zero: 30
 * and 100 give 70.
 */
package me.dravomex.friendship.promotion

import kotlin.math.max

object CoinAmountDifference : (Int, Int?) -> Int {
  override fun invoke(p1: Int, p2: Int?): Int {
    val total = p2 ?: 0
    return max(0, total - p1)
  }
}

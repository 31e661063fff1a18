/*
 * Shows the add button only when not busy, eligible, and the coin amount is exactly zero.
 */
package me.dravomex.friendship.promotion

object DisplayAddButtonRule : (Boolean, Boolean, Int) -> Boolean {
  override fun invoke(p1: Boolean, p2: Boolean, p3: Int): Boolean {
    val isBusy = p1
    val isEligible = p2
    val coinAmount = p3

    return !isBusy && isEligible && coinAmount == 0
  }
}

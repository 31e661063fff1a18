/*
 * Shows the priced add button when it is neither hidden nor busy, and either eligibility comes
 * with a nonzero coin amount or a coupon is held.
 */
package me.dravomex.friendship.promotion

object DisplayAddButtonWithMultiplePriceRule : (Boolean, Boolean, Int, Boolean, Boolean) -> Boolean {
  override fun invoke(p1: Boolean, p2: Boolean, p3: Int, p4: Boolean, p5: Boolean): Boolean {
    val isBusy = p1
    val isEligible = p2
    val coinAmount = p3
    val hasCoupon = p4
    val isHidden = p5

    // A held coupon shows the button even without eligibility.
    return !isHidden && !isBusy && ((isEligible && coinAmount != 0) || hasCoupon)
  }
}

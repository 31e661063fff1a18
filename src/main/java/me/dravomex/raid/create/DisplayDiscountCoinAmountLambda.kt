/*
 * True only for a positive amount, so 0 and negative amounts give false.
 */
package me.dravomex.raid.create

class DisplayDiscountCoinAmountLambda : Function1<Int, Boolean> {
  override operator fun invoke(discountCoinAmount: Int): Boolean {
    return ( discountCoinAmount > 0 )
  }
}

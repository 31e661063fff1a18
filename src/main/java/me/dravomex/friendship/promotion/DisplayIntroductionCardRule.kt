/*
 * Shows the introduction card only when the given flag is false.
 */
package me.dravomex.friendship.promotion

object DisplayIntroductionCardRule : (Boolean) -> Boolean {
  override fun invoke(p1: Boolean): Boolean {
    return !p1
  }
}

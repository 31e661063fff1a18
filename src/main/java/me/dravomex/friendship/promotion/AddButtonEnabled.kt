/*
 * Enables the add button only when the given flag is false.
 */
package me.dravomex.friendship.promotion

object AddButtonEnabled : (Boolean) -> Boolean {
  override fun invoke(p1: Boolean): Boolean {
    return !p1
  }
}

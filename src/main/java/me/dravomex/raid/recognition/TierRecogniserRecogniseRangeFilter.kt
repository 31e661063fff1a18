/*
 * Keeps values 1 through 5; for example, 0 or 6 become null.
 */
package me.dravomex.raid.recognition

object TierRecogniserRecogniseRangeFilter : Function1<Int, Int?> {
  override fun invoke(p1: Int): Int? = if (p1 in 1..5) p1 else null
}

/*
 * Picks the alpha for the whole charges held, e.g. 1.6 uses index 1 and null uses 0.
 */
package me.dravomex.showdown.battle

object ChargedMove1ButtonEmptyAlphaLambda : (Double?, List<Float>) -> Float {
    override fun invoke(p1: Double?, p2: List<Float>): Float {
        val currentIndex = p1?.toInt() ?: 0
        return p2[currentIndex]
    }
}

/*
 * Divides progress by 99 as a double, so 33 gives about 0.333 and 99 gives 1.0.
 */
package me.dravomex.showdown.battle

object ChargedMoveStageProgressRatioMapper : (Int) -> Double {
    override fun invoke(p1: Int): Double {
        return p1.toDouble()/99
    }

}

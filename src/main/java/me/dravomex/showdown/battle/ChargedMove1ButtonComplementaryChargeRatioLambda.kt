/*
 * Returns the share still missing up to one, e.g. 0.3 gives 0.7 and 1.4 gives 0.
 */
package me.dravomex.showdown.battle

import kotlin.math.max

object ChargedMove1ButtonComplementaryChargeRatioLambda : (Number) -> Double {
    override fun invoke(p1: Number): Double {
        return max(0.0, 1 - p1.toDouble())
    }
}

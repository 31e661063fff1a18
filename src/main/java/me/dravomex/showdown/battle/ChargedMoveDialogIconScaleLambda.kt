package me.dravomex.showdown.battle

import kotlin.math.min

object ChargedMoveDialogIconScaleLambda : (Number) -> Float {
    /**
     * For example, 0 gives 0.65, and 99 or more gives 1. Fractions are truncated first.
     */
    override fun invoke(p1: Number): Float {
        // Grows linearly from 0.65, capped at full size
        return min(1f, p1.toInt() * 0.0035353538f + 0.65f)
    }
}

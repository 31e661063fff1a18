/*
 * Returns what is left of 1 after the change value, floored at 0, so 1.3 gives 0.
 */
package me.dravomex.showdown.battle

internal object OpponentHpComplementaryWeight : Function1<Float, Float> {
    override fun invoke(changeValue: Float): Float {
        return maxOf(0f, 1f - changeValue)
    }
}

/*
 * Returns the share left after adding the HP and change weights, never below 0. For example, 0.6
 * and 0.3 give about 0.1.
 */
package me.dravomex.showdown.battle

internal object OpponentHpWithChangeComplementaryWeight : Function2<Float, Float, Float> {
    override fun invoke(
        hpValue: Float,
        changeValue: Float
    ): Float {
        return maxOf(0f, 1f - (hpValue + changeValue))
    }
}

/*
 * Multiplies current HP by the charging stage value, divides by max HP and caps the result at 1.
 * For example, 50, 100 and 0.5 give 0.25.
 */
package me.dravomex.showdown.battle

internal object OpponentHpChangeWeight : Function3<Int, Int, Float, Float> {
    override fun invoke(
        maxHp: Int,
        currentHp: Int,
        opponentChargingStageValue: Float
    ): Float = minOf(1f, currentHp * opponentChargingStageValue / maxHp)
}
